/*
 * Handles the password step of SSO login. setJson stores a realm response, which supplies the
 * domain and email for a token request. A non-blank token is persisted as the session, and
 * auto-login then runs before the main-screen callback is invoked. Errors reach the view through
 * the listener interface, and other navigation goes through optional constructor callbacks.
 * setJson must run before login and handleHelpWithLogin, and setFragmentActivity before handleNext
 * and handleBack.
 */
package com.bratevio.learnifieruser.auth.ui.sso_login.enter_password

import android.support.v4.app.FragmentActivity
import android.widget.ProgressBar

import com.bratevio.learnifieruser.auth.R
import com.bratevio.learnifieruser.auth.data.service.SSOLoginService
import com.bratevio.learnifieruser.auth.domain.service.AuthService
import com.bratevio.learnifieruser.data.DeviceInfo
import com.bratevio.learnifieruser.data.remote.entity.dto.request.TokenRequest
import com.bratevio.learnifieruser.data.remote.entity.dto.responce.RealmsResponse
import com.bratevio.learnifieruser.data.remote.entity.dto.responce.TokenResponse
import com.bratevio.learnifieruser.domain.service.SessionManager

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SSOLoginEnterPasswordPresenter(
    private val authService: AuthService,
    private val sessionManager: SessionManager,
    private var goToMainScreen: (() -> Unit)? = null,
    private val goToResetPasswordSSO: ((jsonRealmResponce: String) -> Unit)? = null,
    private val goToPrivacy: (() -> Unit)? = null,
    private val goToTermsAndConditions: (() -> Unit)? = null

) {

    /**
     * Set by setJson. Feeds the token request, getEmail and the reset-password screen.
     */
    private var json: RealmsResponse? = null
    /**
     * Host activity used by handleNext and handleBack. It may be null.
     */
    private var activity: FragmentActivity? = null


    /**
     * Implemented by the view so the presenter can show error text.
     */
    interface SSOLoginEnterPasswordPresenterListener {

        fun showError(errorMessage: String)
    }

    /**
     * Returns at once: enqueue runs the request asynchronously and the callback reports the
     * result. String lookups and UI-thread posting use this activity argument, not the field.
     */
    fun login(activity: FragmentActivity?, password: String, listener: SSOLoginEnterPasswordPresenterListener) {
        SSOLoginService.getApi().getLoginTokenReturnCall(
            TokenRequest(
                json?.domain.toString(), json?.email.toString(), password, DeviceInfo.deviceName
                , "android"
            )
        ).enqueue(object : Callback<TokenResponse> {

            override fun onResponse(call: Call<TokenResponse>, response: Response<TokenResponse>) {
                // This local json is the token response and shadows the realm field. It is null
                // when the response has no body.
                val json = response.body()
                // Resolved once so the missing-token branch and the auto-login error branch show
                // the same text.
                val errorMessage = activity?.getString(R.string.error_pass_incorrect).toString()

                // A missing body, or a null or blank token, is treated as a wrong password.
                if (json != null && !json.token.isNullOrBlank()) {
                    // The session is stored before autoLogin is subscribed.
                    sessionManager.persist(SSOLoginService.convertTokenResponseToLoginSession(json))

                    // autoLogin is subscribed on the io scheduler, so both outcomes go back to the
                    // UI thread through runOnUiThread. On success, goToMainScreen is wrapped in a
                    // Runnable.
                    authService.autoLogin().subscribeOn(Schedulers.io())
                        .subscribe(Action { activity!!.runOnUiThread(this@SSOLoginEnterPasswordPresenter.goToMainScreen?.let { Runnable(it) }) },
                            Consumer<Throwable> {
                                // An autoLogin error shows the same incorrect-password text, on
                                // the UI thread.
                                activity!!.runOnUiThread { listener.showError(errorMessage) }
                            })
                } else listener.showError(errorMessage)
            }

            // A transport failure shows the no-connection hint instead of the password error.
            override fun onFailure(call: Call<TokenResponse>, t: Throwable) {
                listener.showError(activity?.getString(R.string.hint_no_connection).toString())
            }
        })
    }

    fun setJson(json: RealmsResponse) {
        this.json = json
    }

    fun setFragmentActivity(activity: FragmentActivity?) {
        this.activity = activity
    }

    fun handleBack() {
        SSOLoginService.goBack(activity)
    }

    /**
     * Shows the progress bar, then starts login. Nothing here hides the bar again.
     */
    fun handleNext(
        nextButtonProgressBar: ProgressBar?,
        password: String,
        listener: SSOLoginEnterPasswordPresenterListener
    ) {
        SSOLoginService.showNextButtonProgressBar(nextButtonProgressBar, true)
        login(activity, password, listener)

    }

    fun handlePrivacy() {
        goToPrivacy?.invoke()
    }

    fun handleTermsAndConditions() {
        goToTermsAndConditions?.invoke()
    }

    fun handleHelpWithLogin() {
        // Requires setJson first, because json!! throws otherwise. The reset screen receives the
        // realm response serialized to a string.
        goToResetPasswordSSO?.invoke(SSOLoginService.convertObjectToJson(json!!))
    }

    fun getEmail(): String {
        // Returns an empty string until setJson has been called.
        return json?.email ?: ""
    }
}
