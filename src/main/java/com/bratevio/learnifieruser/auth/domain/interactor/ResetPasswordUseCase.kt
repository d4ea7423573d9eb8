/*
 * Hands an email to ForgotPasswordService to request a reset; the emitted item type is left open
 * as Observable<*>.
 */
package com.bratevio.learnifieruser.auth.domain.interactor

import com.bratevio.learnifieruser.auth.domain.service.ForgotPasswordService
import io.reactivex.Observable

class ResetPasswordUseCase(private val forgotPasswordService: ForgotPasswordService) {

    fun requestResetPassword(email: String):Observable<*> {
        return forgotPasswordService.resetPassword(email)
    }
}
