/*
 * Sends new password credentials to ForgotPasswordService to update the password and returns its
 * Observable<*> as is, adding no checks or scheduling.
 */
package com.bratevio.learnifieruser.auth.domain.interactor

import com.bratevio.learnifieruser.auth.domain.service.ForgotPasswordService
import com.bratevio.learnifieruser.domain.entity.NewPasswordCreds
import io.reactivex.Observable

class UpdatePasswordUseCase(private val forgotPasswordService: ForgotPasswordService) {

    fun requestUpdatePassword(newPasswordCreds: NewPasswordCreds):Observable<*> {
        return forgotPasswordService.updatePassword(newPasswordCreds)
    }

}
