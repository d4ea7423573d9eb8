/*
 * Turns a Base64 SSO token into a stored login session: the token is decoded, parsed into an
 * object holding an exchange id, and that id is sent to the SSO API asynchronously. A session is
 * persisted only when the response carries a non-blank token. The listener is told the work is
 * done on every response and on failure, so it must check the session itself.
 */
package com.bratevio.learnifieruser.auth.ui.sso_login

import android.util.Base64

import com.bratevio.learnifieruser.auth.data.service.SSOLoginService
import com.bratevio.learnifieruser.data.remote.entity.dto.responce.ExternalSSOLoginResponse
import com.bratevio.learnifieruser.data.remote.entity.dto.responce.TokenResponse
import com.bratevio.learnifieruser.domain.service.SessionManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Decodes a Base64 SSO token, exchanges it for a session token and persists the session.
 * */
class SSOExternalLoginPresenter(private val sessionManager: SessionManager) {

    fun proceed(ssoToken: String, listener: SSOPresenterListener) {
        val decodedToken = String(Base64.decode(ssoToken, Base64.DEFAULT))// this will convert to utf-8
        val tokenObject: ExternalSSOLoginResponse = SSOLoginService.convertObjectFromJson(decodedToken, ExternalSSOLoginResponse::class.java)
        // Retrofit's enqueue returns at once and delivers the outcome later to one of the two
        // callbacks below.
        SSOLoginService.getApi().ssoTokenExchange(tokenObject.exchangeId).enqueue(object : Callback<TokenResponse> {
            override fun onResponse(call: Call<TokenResponse>, response: Response<TokenResponse>) {
                // A null body, a null token or a blank token all skip persisting, yet still reach
                // the done callback.
                response.body()?.let { body ->
                    body.token?.let { token ->
                        if (token.isNotBlank()) {
                            sessionManager.persist(SSOLoginService.convertTokenResponseToLoginSession(body))
                        }
                    }

                }
                // This runs whether or not a session was stored, so it signals only completion,
                // not success.
                listener.onSSOPresenterDone()
            }

            override fun onFailure(call: Call<TokenResponse>, t: Throwable) {
                // A network or conversion failure ends the same way as a response, and t is not
                // passed on.
                listener.onSSOPresenterDone()
            }
        })
    }

    interface SSOPresenterListener {
        fun onSSOPresenterDone()
    }

}
