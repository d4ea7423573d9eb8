/*
 * Declares password reset by email and password update as Observables of unspecified item type.
 */
package com.bratevio.learnifieruser.auth.domain.service

import com.bratevio.learnifieruser.domain.entity.NewPasswordCreds

import io.reactivex.Observable

interface ForgotPasswordService {

    fun resetPassword(email: String): Observable<*>

    fun updatePassword(newPasswordCreds: NewPasswordCreds): Observable<*>
}
