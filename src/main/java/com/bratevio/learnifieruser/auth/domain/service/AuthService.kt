/*
 * Declares authentication operations as RxJava streams: sign-up emits a LoginSession, while
 * sign-in, token sending, auto-login, re-login and logout signal completion or error.
 */
package com.bratevio.learnifieruser.auth.domain.service

import com.bratevio.learnifieruser.domain.entity.LoginBundle
import com.bratevio.learnifieruser.domain.entity.LoginSession

import io.reactivex.Completable
import io.reactivex.Observable

interface AuthService {

    fun signUpWithCreds(loginBundle: LoginBundle): Observable<LoginSession>

    fun signInWithCreds(loginBundle: LoginBundle): Completable

    fun sendToken(token: String): Completable

    fun autoLogin(): Completable

    fun relogin() : Completable

    fun logout(): Completable
}
