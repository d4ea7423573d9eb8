/*
 * Declares EnterPhonePresenter as an empty class with no members or behaviour.
 */
package com.bratevio.learnifieruser.auth.ui.phone.enterphone

class EnterPhonePresenter
  {

  }
