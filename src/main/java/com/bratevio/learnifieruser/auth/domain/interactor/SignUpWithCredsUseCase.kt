/*
 * Passes a LoginBundle to AuthService to create an account and returns its Observable of
 * LoginSession unchanged, with no validation or threading of its own.
 */
package com.bratevio.learnifieruser.auth.domain.interactor

import com.bratevio.learnifieruser.auth.domain.service.AuthService
import com.bratevio.learnifieruser.domain.entity.LoginBundle
import com.bratevio.learnifieruser.domain.entity.LoginSession
import io.reactivex.Observable

class SignUpWithCredsUseCase(private val authService: AuthService) {

    fun signUpWithCreds(loginBundle: LoginBundle): Observable<LoginSession> = authService.signUpWithCreds(loginBundle)

}
