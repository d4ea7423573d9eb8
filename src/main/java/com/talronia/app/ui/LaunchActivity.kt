/*
 * Decides where the app starts. A launch carrying the SSO login link goes to the SSO presenter,
 * which calls back onSSOPresenterDone when it is finished. Any other launch, and every SSO
 * callback, runs auto-login on an IO thread. The result is passed to MainActivity as the LOGGED_IN
 * extra, and this screen then finishes.
 */
package com.talronia.app.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.talronia.app.ui.root.LOGGED_IN
import com.talronia.app.ui.root.MainActivity
import com.bratevio.learnifieruser.auth.domain.service.AuthService
import com.bratevio.learnifieruser.auth.ui.sso_login.SSOExternalLoginPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.get

@SuppressLint("CheckResult")
class LaunchActivity : AppCompatActivity(), SSOExternalLoginPresenter.SSOPresenterListener {

    private val authService: AuthService = get()
    private val presenter: SSOExternalLoginPresenter = get()
    /**
     * Reassigned on each autoLogin call and kept so onDestroy can stop a login still in flight.
     */
    private var autoLoginDisposable: Disposable? = null

    /**
     * The SSO presenter calls this when it has handled the link, so auto-login then decides how
     * MainActivity starts.
     */
    override fun onSSOPresenterDone() {
        autoLogin()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe-call chain gives null when there is no data URI, and the == true check then
        // sends plain launches to auto-login.
        if (intent.data?.toString()?.contains("learnifierapp-android://ixtaza/login#") == true) {
            proceedSSO()
            return
        }
        autoLogin()
    }

    private fun proceedSSO() {
        // Only the fragment after the first "#" reaches the presenter. A blank fragment falls
        // through to auto-login.
        val url = intent?.data.toString().substringAfter("#")
        if (url.isNotBlank()) {
            presenter.proceed(url, this)
        } else autoLogin()
    }

    override fun onDestroy() {
        autoLoginDisposable?.dispose()
        super.onDestroy()
    }

    private fun autoLogin() {
        // Both outcomes open MainActivity: success passes true and any error passes false, so this
        // screen does not wait on a failed login.
        autoLoginDisposable = authService.autoLogin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ proceed(true) }, { proceed(false) })
    }

    private fun proceed(loggedIn: Boolean) {
        startActivity(Intent(this, MainActivity::class.java).apply {
            putExtra(LOGGED_IN, loggedIn)
        })
        // Finishing removes this screen, so Back from MainActivity does not return here.
        finish()
    }

}
