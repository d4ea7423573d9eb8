/*
 * Both password operations ignore their input and make no network call: each emits the fixed value
 * "RequestSuccess" after a two-second delay.
 */
package com.bratevio.learnifieruser.auth.data.service

import com.bratevio.learnifieruser.auth.domain.service.ForgotPasswordService
import com.bratevio.learnifieruser.domain.entity.NewPasswordCreds
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class ForgotPasswordServiceImpl : ForgotPasswordService{
    override fun resetPassword(email: String): Observable<*> {
        return Observable.just("RequestSuccess").delay(2, TimeUnit.SECONDS)
    }

    override fun updatePassword(newPasswordCreds: NewPasswordCreds): Observable<*> {

        return Observable.just("RequestSuccess").delay(2, TimeUnit.SECONDS)
    }
}
