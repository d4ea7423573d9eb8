/*
 * Passes login credentials to AuthService to sign in; the Completable only signals completion or
 * error and carries no session.
 */
package com.bratevio.learnifieruser.auth.domain.interactor

import com.bratevio.learnifieruser.auth.domain.service.AuthService
import com.bratevio.learnifieruser.domain.entity.LoginBundle
import io.reactivex.Completable

class SignInWithCredsUseCase(private val authService: AuthService) {

    fun signInWithCreds(loginBundle: LoginBundle): Completable = authService.signInWithCreds(loginBundle)
}
