/*
 * Runs the session lifecycle against the remote API: sign-in, automatic and forced re-login,
 * logout and device-token registration. The auth token and academy domain are read from
 * `SessionManager`, which is filled by `signInWithCreds`, so the other flows rely on that call
 * having persisted a session first. Every login step posts the token to the URL built by
 * `formLoginEndpoint` from the stored domain.
 */
package com.bratevio.learnifieruser.auth.data.service

import android.net.Uri
import com.ixtaza.learnifieruser.data.remote.api.IxtazaApi
import com.bratevio.learnifieruser.auth.domain.service.AuthService
import com.bratevio.learnifieruser.auth.formAcademyDomain
import com.bratevio.learnifieruser.auth.formLoginEndpoint
import com.bratevio.learnifieruser.auth.formLogoutEndpoint
import com.bratevio.learnifieruser.auth.pushDeviceTokenEndpoint
import com.bratevio.learnifieruser.data.DeviceInfo
import com.bratevio.learnifieruser.data.remote.entity.dto.request.TokenBody
import com.bratevio.learnifieruser.data.remote.entity.dto.request.TokenRequest
import com.bratevio.learnifieruser.data.remote.entity.dto.responce.TokenResponse
import com.bratevio.learnifieruser.domain.entity.Cookie
import com.bratevio.learnifieruser.domain.entity.LoginBundle
import com.bratevio.learnifieruser.domain.entity.LoginSession
import com.bratevio.learnifieruser.domain.service.SessionManager
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class AuthServiceImpl(
    private val api: IxtazaApi,
    private val sessionManager: SessionManager
) : AuthService {
    override fun logout(): Completable {
        val (token, academyDomain) = listOf(
            sessionManager.getAuthToken(),
            sessionManager.getAcademyDomain(),
        )
        // The session is cleared only after the request completes. If the request errors, the
        // stored token and domain stay in place.
        return api.logout(formLogoutEndpoint(academyDomain), TokenBody(token)).doOnComplete {
            sessionManager.clearSession()
        }
    }

    /**
     * A readable, non-blank, unexpired cookie completes at once with no network call. A read
     * failure counts as an empty cookie, which falls through to a token login.
     */
    override fun autoLogin(): Completable {
        return Observable.fromCallable { sessionManager.getCookies() }
            .onErrorReturn { Cookie.empty() }
            .flatMapCompletable { cookie ->
                if (cookie.cookie.isNotBlank() && !cookie.expired()) {
                    Completable.complete()
                } else {
                    Observable.just(sessionManager.getAuthToken())
                        .switchMapCompletable {
                            val url = formLoginEndpoint(sessionManager.getAcademyDomain())
                            api.loginWithToken(url, TokenBody(it))
                        }
                }
            }
    }

     override fun relogin(): Completable {
         // The token is read when `relogin()` is called, not when the result is subscribed. The
         // domain, by contrast, is read inside the lambda at subscription.
         return Observable.just(sessionManager.getAuthToken())
             .switchMapCompletable { authTokenStr ->


                 val url = formLoginEndpoint(sessionManager.getAcademyDomain())
                 api.loginWithToken(url, TokenBody(authTokenStr))
             }
    }

    override fun sendToken(token: String): Completable {
        // The login cookie is read when the method is called. A blank cookie means no logged-in
        // session, so registration is skipped and the stream completes.
        return Observable.just(sessionManager.getLoginCookie())
            .switchMapCompletable {

                if (it.isEmpty()|| it.isBlank()){
                    return@switchMapCompletable Completable.complete()
                }
                val url = pushDeviceTokenEndpoint(sessionManager.getAcademyDomain())

                // Request errors are swallowed, so callers see completion whether or not the
                // registration succeeded.
                api.sendToken(url, TokenBody(token))
                   .onErrorComplete()

            }

    }

    /**
     * The session is persisted before the token login runs, so a failed login still leaves the new
     * token and domain stored. `switchMap` cancels an in-flight login if another token response
     * arrives.
     */
    override fun signInWithCreds(loginBundle: LoginBundle): Completable {
        return api.getLoginToken(loginBundle.toTokenRequest())
            .map { tokenResponse -> tokenResponse.toSession() }
            .doOnNext(sessionManager::persist)
            .switchMapCompletable {
                val url = formLoginEndpoint(it.academyDomain)
                api.loginWithToken(url, TokenBody(it.loginToken))
            }
    }

    /**
     * Makes no API call: it emits a default `LoginSession` after two seconds on Rx's default delay
     * scheduler.
     */
    override fun signUpWithCreds(loginBundle: LoginBundle): Observable<LoginSession> =
        Observable.just(LoginSession()).delay(2, TimeUnit.SECONDS)



    /**
     * The domain and device type are fixed values, and only the email and password come from the
     * bundle.
     */
    private fun LoginBundle.toTokenRequest(): TokenRequest =
        TokenRequest(
            domain = "www.customer-portal.example",
            email = email,
            password = password,
            deviceName = DeviceInfo.deviceName,
            deviceType = "android"
        )

    /**
     * A null token throws here and fails sign-in before persist. The academy URL keeps the scheme and
     * host of url, and the academy domain is its host, or "" if there is none.
     */
    private fun TokenResponse.toSession(): LoginSession {
        // Cookies start empty, so an `autoLogin` that reads this session takes the token-login
        // path.
        return LoginSession(
            loginToken = token!!,
            cookies = "",
            academyUrl = formAcademyDomain(url),
            academyDomain = Uri.parse(url).host ?: ""
        )
    }



}
