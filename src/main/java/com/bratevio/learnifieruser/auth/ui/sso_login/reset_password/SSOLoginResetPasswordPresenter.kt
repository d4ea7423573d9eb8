/*
 * Sends a password-reset request for an email address to the host named by a stored realms
 * response, and reports the result through a listener. A caller must call setJson first, because
 * the request URL and getDomain both read that response. handleNextButton queues the request and
 * then shows the next button's progress bar. Retrofit calls back later with either a message or an
 * error string.
 */
package com.bratevio.learnifieruser.auth.ui.sso_login.reset_password

import android.content.Context
import android.widget.ProgressBar

import com.bratevio.learnifieruser.auth.R
import com.bratevio.learnifieruser.auth.data.service.SSOLoginService
import com.bratevio.learnifieruser.data.remote.entity.dto.request.ResetPasswordRequest
import com.bratevio.learnifieruser.data.remote.entity.dto.responce.RealmsResponse
import com.bratevio.learnifieruser.data.remote.entity.dto.responce.ResetPasswordResponse
import com.bratevio.learnifieruser.domain.PATTERN_EMAIL

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SSOLoginResetPasswordPresenter(private val mContext: Context,
                                     private val goToSupport: (() -> Unit)? = null) {
    /**
     * Holds the realms response from setJson. Its domain is the host for the reset request and the
     * value that getDomain returns.
     */
    private var json: RealmsResponse? = null

    /**
     * Posts a ResetPasswordRequest to port 9000 on the realm's domain. The outcome arrives
     * asynchronously in one of the two Retrofit callbacks below.
     */
    private fun resetPassword(email: String, listener: ResetPasswordPresenterListener) {
        SSOLoginService.getApi()
                .resetPassword("https://${json?.domain}:9000/apiweb/reset/email", ResetPasswordRequest(email))
                .enqueue(object : Callback<ResetPasswordResponse> {
                    override fun onResponse(call: Call<ResetPasswordResponse>, response: Response<ResetPasswordResponse>) {
                        // A body with status "ok" shows the message; a null body or any other
                        // status is shown as an error, which also stops the progress.
                        if (response.body()?.status == "ok") {
                            listener.showMessage(mContext.getString(R.string.reset_password_complete_message))
                        } else {
                            listener.showError(mContext.getString(R.string.err_something_went_wrong))
                        }
                    }

                    // A transport failure, such as no network or an exception while the call runs,
                    // is reported with the no-connection hint.
                    override fun onFailure(call: Call<ResetPasswordResponse>, t: Throwable) {
                        listener.showError(mContext.getString(R.string.hint_no_connection))
                    }
                })
    }

    fun setJson(json: RealmsResponse) {
        this.json = json
    }

    /**
     * The request is only queued here, so the progress bar is switched on right after the call
     * starts.
     */
    fun handleNextButton(inputText: String, nextButtonProgressBar: ProgressBar?, listener: ResetPasswordPresenterListener) {
        resetPassword(inputText, listener)
        SSOLoginService.showNextButtonProgressBar(nextButtonProgressBar, true)
    }

    fun handleSupport() {
        goToSupport?.invoke()
    }

    /**
     * The regex is compiled on every call, and it must match the whole string, not just part of
     * it.
     */
    fun validateEmail(email: String): Boolean {
        val emailPattern = PATTERN_EMAIL.toRegex()
        return emailPattern.matches(email)
    }

    /**
     * If setJson has not run, Kotlin's nullable toString gives the text "null" rather than
     * throwing.
     */
    fun getDomain(): String {
        return json?.domain.toString()
    }

    /**
     * The caller implements this to show the success message or an error text.
     */
    interface ResetPasswordPresenterListener {
        fun showMessage(message: String)
        fun showError(errorMessage: String)
    }
}
