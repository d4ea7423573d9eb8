/*
 * Declares EnterCodeView as an empty interface with no declared members at all.
 */
package com.bratevio.learnifieruser.auth.ui.phone.entercode

interface EnterCodeView
{
}
