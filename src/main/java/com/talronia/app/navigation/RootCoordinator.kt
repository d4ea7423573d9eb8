/*
 * Turns web view events and user actions into screen changes for the app's root navigation. An
 * event stream from WebInteractor is subscribed to at construction, and each event is sent to one
 * handler by its type. The handlers match the event URL against substring markers. They then
 * switch native screens through RootNavigator, toggle the bottom navigation bar, and write or
 * clear saved login state in LocalFileStorage. Public methods let other screens load pages in the
 * web view, open external pages, or switch tabs.
 */
package com.talronia.app.navigation

import android.annotation.SuppressLint
import android.webkit.CookieManager
import com.talronia.app.ui.root.BottomNavigationViewController
import com.github.satoshun.reactivex.webkit.data.OnLoadResource
import com.github.satoshun.reactivex.webkit.data.OnPageFinished
import com.github.satoshun.reactivex.webkit.data.ShouldOverrideUrlLoading
import com.bratevio.learnifieruser.domain.repository.LocalFileStorage
import com.bratevio.learnifieruser.domain.service.WebInteractor

/**
 * Silences the lint warning for the subscribe result in init, which is not stored.
 */
@SuppressLint("CheckResult")
class RootCoordinator(
    private val webInteractor: WebInteractor,
    private val navigator: RootNavigator,
    private val sharedPref: LocalFileStorage
) {
    /**
     * Must be assigned before any call that toggles the bottom bar, including goToMainScreen and
     * goToSSOLogin reached from page events. Otherwise the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomNavigationViewController: BottomNavigationViewController

    /**
     * Each marker is tested with contains, so it can match anywhere in a URL, including in query
     * strings.
     */
    private val urlMarkerMainContent = "app/learner/"
    private val urlMarkerSupportUrl = "support.academy-platform.example"
    private val urlMarkerLogin = "login/"
    private val loginMarkerDeepLink = "login?redirect"
    private val urlMarkerLogout = "tokenlogin/logout"
    private val urlMarkerForgotPass = "login/reset/"
    private val urlMarkerEmailSent = "/loginsite.message.mailsent"
    private val urlMarkerSetNewPass = "login/reset/link/"
    private val urlSetUpProfile = "login/confirm_details"
    private val urlSetUpPassword = "setPassword/"
    private val urlMarkerSignUpOnDeepLink = "sreg/"
    private val urlMarkerSignUpAfterPassword = "sreg.pw/"
    private val urlInvitationOnItsWay = "sreg.pw2"

    /**
     * Process-wide cookie store, flushed after a successful login so session cookies are written
     * to storage.
     */
    private val cookieManager: CookieManager = CookieManager.getInstance()

    init {
        // Each event type goes to exactly one handler. Other event types are ignored.
        webInteractor.observeWebEvents().subscribe { event ->
            when (event) {
                is ShouldOverrideUrlLoading -> onOverrideUrlLoading(event.url)
                is OnPageFinished -> onWebPageLoadingFinished(event.url)
                is OnLoadResource -> onLoadResource(event.url)
            }
        }
    }

    fun showSignIn(realmName: String) {
        navigator.hideMainWebView()
        navigator.showSignIn(realmName)
        bottomNavigationViewController.showBottomNavigationView(false)
    }

    fun goToSSOLogin() {
        navigator.hideMainWebView()
        navigator.showSSOLogin()
        bottomNavigationViewController.showBottomNavigationView(false)
    }

    fun goToSelectRealmSSO(json: String) {
        navigator.showSelectRealmSSO(json)
    }

    fun goToEnterPasswordSSO(json: String) {
        navigator.showEnterPasswordSSO(json)
    }

    fun goToResetPasswordSSO(json: String) {
        navigator.showResetPasswordSSO(json)
    }

    fun goToPrivacy() {
        navigator.openUrlInBrowser("https://www.partner-company.example/Privacy-Policy")
    }

    fun goToAboutThisApp() {
        navigator.openUrlInBrowser("https://www.partner-company.example/About-Us")
    }

    fun goToTermsAndConditions() {
        navigator.openUrlInBrowser("https://www.partner-company.example/Terms")
    }

    fun goToSupportInBrowser() {
        navigator.openUrlInBrowser("https://helpdesk.example/home")
    }

    fun onMainTabSelected() {
        navigator.showMainTab()
    }

    fun onNotificationsSelected() {
        navigator.showNotificationTab()
    }

    fun onSettingsSelected() {
        navigator.showSettingsTab()
    }

    fun onEmailLinkOpened(url: String) {
        // Support pages keep the back stack. Any other emailed link clears it first, so going back
        // does not return to stale screens.
        if (!url.contains(urlMarkerSupportUrl)) navigator.clearStack()
        webInteractor.loadUrl(url)
    }

    fun goToForgotPassword(academyName: String) {
        webInteractor.loadUrl("https://${academyName}.academy-platform.example/login/reset/")
    }

    fun goToSupport() {
        webInteractor.loadUrl("https://support.academy-platform.example/hc/en-us")
    }

    fun goToMainScreen() {
        navigator.showMainWebView()
        bottomNavigationViewController.showBottomNavigationView(true)
    }

    fun goToChooseAcademy() {
        navigator.hideMainWebView()
        navigator.showChooseAcademy()
        bottomNavigationViewController.showBottomNavigationView(false)
    }

    fun onPasswordSent(academyName: String) {
        webInteractor.loadUrl("https://${academyName}.academy-platform.example/login/message/loginsite.message.mailsent")
    }

    private fun onLoadResource(url: String) {
        // Both checks are independent. A resource URL containing both markers clears history and
        // cache twice.
        if (url.contains(urlMarkerSignUpOnDeepLink)) {
            webInteractor.clearHistoryAndCache()
        }

        if (url.contains(urlSetUpProfile)) {
            webInteractor.clearHistoryAndCache()
        }
    }

    private fun onOverrideUrlLoading(url: String) {
        // Logout returns to academy selection, then wipes web history and cache and every stored
        // preference, including loggedIn and contentUrl.
        if (url.contains(urlMarkerLogout)) {
            navigator.showChooseAcademy()
            webInteractor.clearHistoryAndCache()
            sharedPref.clear()
        }
    }

    private fun onWebPageLoadingFinished(url: String) {
        // Only the first matching branch runs, so order matters. For example, a URL ending in
        // login/reset/link/abc matches the set-new-password branch before the broader login/reset/
        // check. A URL containing both app/learner/ and redirect skips the main-content branch and
        // can still reach the login?redirect branch.
        when {
            url.contains(urlMarkerMainContent) && !url.contains("redirect") -> {
                cookieManager.flush()
                // These saved values record that the user is logged in and which content URL was
                // last loaded.
                sharedPref.putBoolean("loggedIn", true)
                sharedPref.putString("contentUrl", url)
                goToMainScreen()
            }
            url.contains(urlMarkerSupportUrl) -> {
                navigator.showSupportWebView()
            }
            url.contains(loginMarkerDeepLink) -> {
                goToSSOLogin()
            }
            url.contains(urlMarkerSetNewPass) -> {
                navigator.showSetNewPassword()
            }
            // Reset URLs containing reset:: do not open the reset screen.
            url.contains(urlMarkerForgotPass) && !url.contains("reset::") -> {
                navigator.showResetPassword()
            }
            url.contains(urlMarkerEmailSent) -> {
                navigator.showEmailSent()
            }
            url.contains(urlSetUpProfile) -> {
                navigator.showSetupProfile()
            }
            url.contains(urlSetUpPassword) && !url.contains("link::") -> {
                navigator.showSetUpPassword()
            }
            url.contains(urlInvitationOnItsWay) -> {
                navigator.showInvitationOnItsWay()
            }
            // Needs the login marker and activate. URLs that also hold login::, reset/ or
            // confirm_details are excluded, so reset and profile-setup pages never show the
            // expired-confirmation screen.
            url.contains(urlMarkerLogin) && !url.contains("login::")
                    && !url.contains("reset/") && !url.contains("confirm_details")
                    && url.contains("activate")-> {
                navigator.showEmailConfirmExpired()
            }
            url.contains(urlInvitationOnItsWay) -> {
                navigator.showInvitationOnItsWay()
            }
            url.contains(urlMarkerSignUpAfterPassword) -> {
                navigator.showSignUp()
            }
            // Sign-up URLs that are not the post-password step (sreg.pw/) and do not contain
            // sreg:: are resolved by running jQuery in the page, because the URL alone does not
            // say which sign-up state applies.
            url.contains(urlMarkerSignUpOnDeepLink) && !url.contains("sreg.pw/") && !url.contains("sreg::") -> {
                // Inspect the sign-up page heading and inputs to pick the matching sign-up screen
                webInteractor.executeRawJsScript("$('h1.fontface').text()") {
                    // The callback receives the script result as a string and checks it for the
                    // page heading wording.
                    when {
                        it.contains("Registration not possible") -> {
                            navigator.showSignUpLimitReached()
                        }
                        it.contains("Registration closed") -> {
                            navigator.showSignUpClosed()
                        }
                        else -> {
                            // If the heading names neither blocked state, a second script reads
                            // the page's input elements to tell the two forms apart.
                            webInteractor.executeRawJsScript("$('input')") {
                                // The result is checked for the serialized jQuery length field. A
                                // value of 3 selects the full sign-up form, and anything else
                                // selects the password-entry form.
                                if (it.contains("\"length\":3")) {
                                    navigator.showSignUp()
                                } else {
                                    navigator.showSignUpEnterPassword()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
