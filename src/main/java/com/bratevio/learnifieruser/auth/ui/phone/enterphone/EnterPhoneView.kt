/*
 * Declares EnterPhoneView as an empty interface with no declared members at all.
 */
package com.bratevio.learnifieruser.auth.ui.phone.enterphone

interface EnterPhoneView {
}
