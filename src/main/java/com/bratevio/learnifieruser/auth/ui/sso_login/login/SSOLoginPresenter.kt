/*
 * Sends the typed email to the SSO login endpoint and routes the user by the type of the reply.
 * Each route is one of the navigation callbacks given to the constructor, or an error reported
 * through a LoginPresenterListener. handleNext shows the Next button's progress bar and then
 * starts the request. Each outcome, response or failure, hides the bar again. The callbacks are
 * nullable, so a route whose callback was never set does nothing.
 */
package com.bratevio.learnifieruser.auth.ui.sso_login.login

import android.content.Context
import android.widget.ProgressBar

import com.bratevio.learnifieruser.auth.R
import com.bratevio.learnifieruser.auth.data.service.SSOLoginService
import com.bratevio.learnifieruser.auth.data.service.SSOLoginService.Companion.showNextButtonProgressBar
import com.bratevio.learnifieruser.auth.domain.entity.UserState
import com.bratevio.learnifieruser.data.remote.entity.dto.request.LoginRequest
import com.bratevio.learnifieruser.data.remote.entity.dto.responce.RealmsResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SSOLoginPresenter(
    private val mContext: Context,
    private var goToSelectRealm: ((String) -> Unit)? = null,
    private var goToEnterPasswordSSO: ((String) -> Unit)? = null,
    private var goToPrivacy: (() -> Unit)? = null,
    private var goToAboutThisApp: (() -> Unit)? = null,
    private var openSSO: ((String) -> Unit)? = null
){

    interface LoginPresenterListener {
        fun showError(errorMessage: String)
        fun hideError()
    }


    /**
     * The request runs asynchronously: enqueue returns at once, and the result arrives later in
     * onResponse or onFailure.
     */
    fun login(email: String, nextButtonProgressBar: ProgressBar?, listener: LoginPresenterListener) {
        val loginService = SSOLoginService.getApi()
        val loginRequest = LoginRequest(email)
        val call: Call<RealmsResponse> = loginService.login(loginRequest)
        call.enqueue(object : Callback<RealmsResponse> {
            override fun onResponse(call: Call<RealmsResponse>, response: Response<RealmsResponse>) {
                val loginResponse = response.body()
                // A blank email in the reply is replaced by the typed address, so the JSON passed
                // on carries it. A null email is left as it is.
                if (loginResponse?.email != null && loginResponse.email.isBlank()) loginResponse.email = email
                // Routing depends only on the reply's type. A null body (an error status) shows the
                // general error.
                if(loginResponse?.type == UserState.REALMUSER.type){
                    // The whole reply is serialized to JSON so the next screen can rebuild it.
                    goToEnterPasswordSSO?.invoke(SSOLoginService.convertObjectToJson(loginResponse))
                } else if(loginResponse?.type == UserState.EXTERNAL.type){
                    openSSO?.invoke(loginResponse.url)
                } else if(loginResponse?.type == UserState.ERROR.type){
                    listener.showError(loginResponse.reason)
                } else if (loginResponse == null) {
                    listener.showError(mContext.getString(R.string.err_something_went_wrong))
                } else {
                    // Any other non-null reply, whatever its type, opens realm selection with the
                    // reply as JSON.
                    goToSelectRealm?.invoke(SSOLoginService.convertObjectToJson(loginResponse))
                }

                // The error stays visible only for "error" and "notfound" replies and a null body.
                // Every other type clears it.
                if (loginResponse != null && loginResponse.type != "error" && loginResponse.type != "notfound") listener.hideError()

                showNextButtonProgressBar(nextButtonProgressBar, false)

            }

            // Called when no usable response arrives, for example with no network. It is always
            // reported as a no-connection message.
            override fun onFailure(call: Call<RealmsResponse>, t: Throwable) {
                showNextButtonProgressBar(nextButtonProgressBar, false)
                listener.showError(mContext.getString(R.string.hint_no_connection))
            }

        })

    }

    /**
     * The bar is shown before the request, and login hides it in both callbacks. A caller that
     * uses login directly skips the show step.
     */
    fun handleNext(inputText: String, nextButtonProgressBar: ProgressBar?, listener: LoginPresenterListener){
        showNextButtonProgressBar(nextButtonProgressBar, true)
        login(inputText, nextButtonProgressBar, listener)
    }

    fun handlePrivacy(){
        goToPrivacy?.invoke()
    }

    fun handleAboutThisApp(){
        goToAboutThisApp?.invoke()
    }

}
