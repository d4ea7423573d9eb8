/*
 * Handles the realm-selection step of SSO login. It keeps the realms response handed over through
 * setJson, turns the typed text into a domain, sends a login request with the stored email and
 * passes the answer to the navigation callbacks given to the constructor. Errors go back through
 * the listener passed to each call, and their text comes from the activity's resources. Call
 * setFragmentActivity before handleBack or handleNext so that back navigation and error messages
 * have an activity to use.
 */
package com.bratevio.learnifieruser.auth.ui.sso_login.select_realm

import android.support.v4.app.FragmentActivity
import android.widget.ProgressBar
import com.bratevio.learnifieruser.auth.R
import com.bratevio.learnifieruser.auth.data.service.SSOLoginService
import com.bratevio.learnifieruser.auth.domain.entity.UserState
import com.bratevio.learnifieruser.data.remote.entity.dto.request.LoginRequestWithDomain
import com.bratevio.learnifieruser.data.remote.entity.dto.responce.RealmResponseItem
import com.bratevio.learnifieruser.data.remote.entity.dto.responce.RealmsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each navigation callback is nullable, and any that is left unset makes its action do nothing.
 */
class SSOLoginSelectRealmPresenter(
    private var goToEnterPasswordSSO: ((json: String) -> Unit)? = null,
    private var goToPrivacy: (() -> Unit)? = null,
    private var goToAboutThisApp: (() -> Unit)? = null,
    private var openSSO: ((url: String) -> Unit)? =null
) {

    interface SSOLoginSelectRealmPresenterListener {
        fun showError(errorMessage: String)
        fun hideError()
    }

    private var activity: FragmentActivity? = null
    /**
     * Starts null, and until setJson is called getEmail returns "", getRealms returns an empty
     * list and isEditTextEnable reads a null type.
     */
    private var json: RealmsResponse? = null

    fun setFragmentActivity(fragmentActivity: FragmentActivity?) {
        activity = fragmentActivity
    }

    fun setJson(json: RealmsResponse) {
        this.json = json
    }

    fun handleBack() {
        SSOLoginService.goBack(activity)
    }

    fun handleNext(
        inputText: String,
        nextButtonProgressBar: ProgressBar?,
        listener: SSOLoginSelectRealmPresenterListener
    ) {
        // The progress bar is shown before the request, and both onResponse and onFailure hide it
        // again.
        SSOLoginService.showNextButtonProgressBar(nextButtonProgressBar, true)
        login(inputText, nextButtonProgressBar, listener)
    }

    fun handlePrivacy() {
        goToPrivacy?.invoke()
    }

    fun handleAboutThisApp() {
        goToAboutThisApp?.invoke()
    }

    fun login(
        inputText: String,
        nextButtonProgressBar: ProgressBar?,
        listener: SSOLoginSelectRealmPresenterListener
    ) {
        // The request is enqueued, so its result arrives later in the callback below rather than
        // in this method's return.
        SSOLoginService.getApi().login(
            LoginRequestWithDomain(
                getEmail(),
                domain = getDomain(inputText)
            )
        ).enqueue(object : Callback<RealmsResponse> {
            override fun onResponse(
                call: Call<RealmsResponse>,
                response: Response<RealmsResponse>
            ) {
                SSOLoginService.showNextButtonProgressBar(nextButtonProgressBar, false)
                // known is parsed with toBoolean, so only a case-insensitive "true" counts. A
                // missing body, a null known or any other text shows the not-found error.
                if (response.body()?.known?.toBoolean() == true) {
                    listener.hideError()
                    // "realmuser" sends the whole body, serialised to JSON, to the password
                    // screen. "external" opens url only when it is non-null. Any other type only
                    // hides the error.
                    when (response.body()?.type) {
                        "realmuser" -> goToEnterPasswordSSO?.invoke(
                            SSOLoginService.convertObjectToJson(response.body()!!)
                        )
                        "external" -> response.body()?.url?.let { openSSO?.invoke(it) }
                    }
                } else
                    listener.showError(activity?.getString(R.string.not_found_domain).toString())
            }

            override fun onFailure(call: Call<RealmsResponse>, t: Throwable) {
                SSOLoginService.showNextButtonProgressBar(nextButtonProgressBar, false)
                listener.showError(activity?.getString(R.string.hint_no_connection).toString())
            }
        }
        )
    }

    fun getEmail(): String {
        return json?.email ?: ""
    }

    fun getRealms(): List<RealmResponseItem> {
        return json?.realms ?: emptyList()
    }

    // Maps a realm name to its domain; falls back to the raw input
    private fun getDomain(inputText: String): String {
        var domain = ""
        // The last realm whose name matches wins. With a realm named "A" whose domain is "d1",
        // input "A" gives "d1", while input "B" gives "B" through the fallback below, as does a
        // match whose domain is empty.
        for (realm in getRealms()) {
            if (realm.name == inputText) domain = realm.domain
        }
        if (domain == "") domain = inputText
        return domain
    }

    fun isEditTextEnable(): Boolean {
        return json?.type == UserState.NOTFOUND.type
    }
}
