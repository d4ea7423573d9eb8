/*
 * RootNavigator switches the screens of one FragmentActivity by putting fragments into the
 * R.id.content container. Each public show method first looks at the fragment now in that
 * container, and it goes through navigate only when a different screen would result. navigate can
 * empty the back stack, then replaces the container's fragment, and can record the change on the
 * back stack. The activity property must be set before any call that reaches activity!!. The tab
 * methods also need mainFragment, which only setupMainScreen assigns. onBackPressed reads the web
 * interactor's URL and the top fragment type to decide what back does.
 */
package com.talronia.app.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import com.talronia.app.R
import com.talronia.app.ui.main.MainWebViewFragment
import com.talronia.app.ui.root.MainActivity
import com.talronia.app.ui.support.SupportWebViewFragment
import com.bratevio.learnifieruser.auth.ui.academyname.AcademyNameFragment
import com.bratevio.learnifieruser.auth.ui.invitationonitsway.InvitationOnItsWayFragment
import com.bratevio.learnifieruser.auth.ui.password.emailsent.EmailSentFragment
import com.bratevio.learnifieruser.auth.ui.password.forgot.ForgotPasswordFragment
import com.bratevio.learnifieruser.auth.ui.signin.SignInFragment
import com.bratevio.learnifieruser.auth.ui.signup.SignUpFragment
import com.bratevio.learnifieruser.auth.ui.signup.password.SignUpPasswordFragment
import com.bratevio.learnifieruser.auth.ui.sso_login.enter_password.SSOLoginEnterPasswordFragment
import com.bratevio.learnifieruser.auth.ui.sso_login.login.SSOLoginFragment
import com.bratevio.learnifieruser.auth.ui.sso_login.reset_password.SSOLoginResetPasswordFragment
import com.bratevio.learnifieruser.auth.ui.sso_login.select_realm.SSOLoginSelectRealmFragment
import com.bratevio.learnifieruser.auth.ui.warning.WarningFragment
import com.bratevio.learnifieruser.domain.service.WebInteractor
import com.bratevio.learnifieruser.profile.ui.password.SetUpPasswordFragment
import com.bratevio.learnifieruser.profile.ui.profile.ProfileFragment
import kotlin.reflect.KClass

class RootNavigator(private val webInteractor: WebInteractor) {

    /**
     * Set from outside, and may be null. The fragment methods dereference it with !!, so they
     * throw while it is null, but openUrlInBrowser does nothing in that case.
     */
    var activity: FragmentActivity? = null

    companion object {

        const val TAG_CHOOSE_ACADEMY = "chooseAcademy"
        const val TAG_SIGNIN = "signIn"
        const val TAG_SIGNUP = "signUp"
        const val TAG_SIGNUP_PASSWORD = "signUpPassword"
        const val TAG_SIGNUP_LIMIT_REACHED = "signUpLimitReached"
        const val TAG_SIGNUP_CLOSED = "signUpClosed"
        const val TAG_INVITATION_ON_ITS_WAY = "invitationOnItsWay"

        const val TAG_FRAGMENT_MAIN = "TAG_FRAGMENT_MAIN"
        const val TAG_FRAGMENT_NOTIFICATIONS = "TAG_FRAGMENT_NOTIFICATIONS"
        const val TAG_FRAGMENT_SETTINGS = "TAG_FRAGMENT_SETTINGS"

        const val TAG_MAIN_WEB_VIEW = "mainWebView"
        const val TAG_SUPPORT_WEB_VIEW = "supportWebView"
        const val TAG_SETUP_PROFILE = "setUpProfile"
        const val TAG_SETUP_PASSWORD = "setUpPassword"
        const val TAG_FORGOT_PASS = "forgotPass"
        const val TAG_EMAIL_CONFIRM_EXPIRED = "emailConfirmExpired"

        const val TAG_EMAIL_SENT = "emailSent"

        const val TAG_SSO_LOGIN = "ssoLogin"
        const val TAG_SSO_SELECT_REALM = "ssoSelectRealm"
        const val TAG_SSO_ENTER_PASSWORD = "ssoEnterPassword"
        const val TAG_SSO_RESET_PASSWORD = "ssoResetPassword"
    }

    /**
     * Assigned only in setupMainScreen, so the tab methods throw
     * UninitializedPropertyAccessException if they run before the main screen has been set up.
     */
    private lateinit var mainFragment: MainWebViewFragment

    /**
     * On a first run it synchronously pops the whole back stack, so the main screen becomes the
     * root with nothing under it, and the replace is not added to the stack. It then casts
     * activity to MainActivity to call rebind, which fails for any other activity type.
     */
    private fun setupMainScreen(firstRun: Boolean) {
        val fm = activity!!.supportFragmentManager
        if (!firstRun){
            mainFragment = fm.findFragmentByTag(TAG_FRAGMENT_MAIN) as MainWebViewFragment
            return
        }
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        mainFragment = MainWebViewFragment()
        fm.beginTransaction()
            .replace(R.id.content, mainFragment, TAG_FRAGMENT_MAIN)
            .commit()
        (activity as MainActivity).rebind()
    }

    fun showChooseAcademy() {
        // This guard appears in every show method, so a repeated call does not stack a duplicate.
        // The three WarningFragment variants also compare their tags, so one replaces another.
        if (curDestIsNotTheSameAs(AcademyNameFragment::class)) {
            navigate(AcademyNameFragment(), TAG_CHOOSE_ACADEMY, false, true)
        }
    }

    fun showSignIn(academyName: String) {
        if (curDestIsNotTheSameAs(SignInFragment::class)) {
            navigate(SignInFragment.instance(academyName), TAG_SIGNIN, false, true)
        }
    }

    fun showSSOLogin() {
        if (curDestIsNotTheSameAs(SSOLoginFragment::class)) {
            navigate(SSOLoginFragment(), TAG_SSO_LOGIN, false, true)
        }
    }

    /**
     * The raw json string travels as the "json" argument. The screen is pushed on the back stack
     * without clearing it, so back returns to the SSO screen shown before, and the two methods
     * below work the same way.
     */
    fun showSelectRealmSSO(json: String) {
        if (curDestIsNotTheSameAs(SSOLoginSelectRealmFragment::class)) {
            val fragment = SSOLoginSelectRealmFragment()
            val bundle = Bundle()
            bundle.putString("json", json)
            fragment.arguments = bundle
            navigate(fragment, TAG_SSO_SELECT_REALM, true, false)
        }
    }

    fun showEnterPasswordSSO(json: String) {
        if (curDestIsNotTheSameAs(SSOLoginEnterPasswordFragment::class)) {
            val fragment = SSOLoginEnterPasswordFragment()
            val bundle = Bundle()
            bundle.putString("json", json)
            fragment.arguments = bundle
            navigate(fragment, TAG_SSO_ENTER_PASSWORD, true, false)
        }
    }

    fun showResetPasswordSSO(json: String) {
        if (curDestIsNotTheSameAs(SSOLoginResetPasswordFragment::class)) {
            val fragment = SSOLoginResetPasswordFragment()
            val bundle = Bundle()
            bundle.putString("json", json)
            fragment.arguments = bundle
            navigate(fragment, TAG_SSO_RESET_PASSWORD, true, false)
        }
    }

    /**
     * When activity is null the intent is never sent. When no installed app handles ACTION_VIEW
     * for the URI, startActivity throws ActivityNotFoundException.
     */
    fun openUrlInBrowser(url: String){
        val openURL = Intent(Intent.ACTION_VIEW)
        openURL.data = Uri.parse(url)
        activity?.startActivity(openURL)
    }

    /**
     * These three tab methods only forward to mainFragment, so showMainWebView must have run
     * first.
     */
    fun showMainTab() {
        mainFragment.onLeftTabClick()
    }

    fun showNotificationTab() {
        mainFragment.onMiddleTabClick()
    }

    fun showSettingsTab(){
        mainFragment.onRightTabClick()
    }


    fun showEmailConfirmExpired() {
        // A type check alone would block a switch between warnings, so the tag of the shown
        // fragment is compared as well. For example, if signUpClosed is on top, the first clause
        // is false, but "signUpClosed" differs from "emailConfirmExpired", so the new warning
        // replaces it.
        if (curDestIsNotTheSameAs(WarningFragment::class) || topFragmentTag(TAG_EMAIL_CONFIRM_EXPIRED) != TAG_EMAIL_CONFIRM_EXPIRED) {
            navigate(WarningFragment.instanceEmailConfirmExpired(), TAG_EMAIL_CONFIRM_EXPIRED, false, true)
        }
    }

    fun showInvitationOnItsWay() {
        if (curDestIsNotTheSameAs(InvitationOnItsWayFragment::class)) {
            navigate(InvitationOnItsWayFragment(), TAG_INVITATION_ON_ITS_WAY, false, true)
        }
    }

    fun showSignUpEnterPassword() {
        if (curDestIsNotTheSameAs(SignUpPasswordFragment::class)) {
            navigate(SignUpPasswordFragment(), TAG_SIGNUP_PASSWORD, false, true)
        }
    }

    fun showSignUp() {
        if (curDestIsNotTheSameAs(SignUpFragment::class)) {
            navigate(SignUpFragment(), TAG_SIGNUP, false, true)
        }
    }

    fun showSignUpLimitReached() {
        if (curDestIsNotTheSameAs(WarningFragment::class) || topFragmentTag(TAG_SIGNUP_LIMIT_REACHED) != TAG_SIGNUP_LIMIT_REACHED) {
            navigate(WarningFragment.instanceSignUpLimitReached(), TAG_SIGNUP_LIMIT_REACHED, false, true)
        }
    }

    fun showSignUpClosed() {
        if (curDestIsNotTheSameAs(WarningFragment::class) || topFragmentTag(TAG_SIGNUP_CLOSED) != TAG_SIGNUP_CLOSED) {
            navigate(WarningFragment.instanceSignUpClosed(), TAG_SIGNUP_CLOSED, false, true)
        }
    }

    fun showSetUpPassword() {
        if (curDestIsNotTheSameAs(SetUpPasswordFragment::class)) {
            navigate(SetUpPasswordFragment(), TAG_SETUP_PASSWORD, false, true)
        }
    }

    /**
     * This uses the same fragment class as showSetUpPassword, with forgotPassFlow set to true.
     * Because the guard compares only the type, nothing happens when either variant of
     * SetUpPasswordFragment is already on top.
     */
    fun showSetNewPassword() {
        if (curDestIsNotTheSameAs(SetUpPasswordFragment::class)) {
            val fragment = SetUpPasswordFragment()
            val bundle = Bundle()
            bundle.putBoolean("forgotPassFlow", true)
            fragment.arguments = bundle
            navigate(fragment, TAG_SETUP_PASSWORD, false, true)
        }
    }

    fun showSetupProfile() {
        if (curDestIsNotTheSameAs(ProfileFragment::class)) {
            // With the default arguments the screen is pushed under its tag and the stack is kept,
            // unlike the sign-in screens, which clear it.
            navigate(ProfileFragment(), TAG_SETUP_PROFILE)
        }
    }

    fun showResetPassword() {
        if (curDestIsNotTheSameAs(ForgotPasswordFragment::class)) {
            navigate(ForgotPasswordFragment(), TAG_FORGOT_PASS)
        }
    }

    fun showEmailSent() {
        if (curDestIsNotTheSameAs(EmailSentFragment::class)) {
            navigate(EmailSentFragment(), TAG_EMAIL_SENT)
        }
    }

    fun showMainWebView() {
        if (curDestIsNotTheSameAs(MainWebViewFragment::class)) {
            setupMainScreen(true)
        }
    }

    /**
     * This is a no-op unless the main web view is in the container, so auth screens are never
     * cleared by it.
     */
    fun hideMainWebView() {
        if (isFragmentTypeOnTop(MainWebViewFragment::class)) {
            clearStack()
        }
    }

    fun showSupportWebView() {
        if (curDestIsNotTheSameAs(SupportWebViewFragment::class)) {
            navigate(SupportWebViewFragment(), TAG_SUPPORT_WEB_VIEW)
        }
    }

    /**
     * insideCourses is true for a URL such as ".../courses/12" and false for
     * ".../courses/expired". On the main screen inside courses the result is false without calling
     * goBack. Outside courses the result of webInteractor.goBack() is returned. Both sign-up
     * screens return false. Sign-in, forgot password, email sent and support call goBack, then
     * return false. Otherwise the result is true only for ProfileFragment. getUrl runs on every
     * call, whatever screen is on top.
     */
    fun onBackPressed(): Boolean {

        val currentUrl = webInteractor.getUrl()
        val insideCourses = currentUrl.contains("/courses")
                            && !currentUrl.contains("completed")
                            && !currentUrl.contains("expired")
                            && !currentUrl.contains("archived")
        return if (isFragmentTypeOnTop(MainWebViewFragment::class)) {
            // The else branch is reached only when insideCourses is true, so it always yields
            // false.
            if (!insideCourses) webInteractor.goBack()
            else !insideCourses
        } else
            if (isFragmentTypeOnTop(SignUpFragment::class)
            || isFragmentTypeOnTop(SignUpPasswordFragment::class))
                false
            else
                if (isFragmentTypeOnTop(SignInFragment::class)){
                    webInteractor.goBack()
                    false
                } else
                    if (isFragmentTypeOnTop(ForgotPasswordFragment::class)) {
                        webInteractor.goBack()
                        false
                    } else
                        if (isFragmentTypeOnTop(EmailSentFragment::class)) {
                            webInteractor.goBack()
                            false
                        } else if (isFragmentTypeOnTop(SupportWebViewFragment::class)) {
                            webInteractor.goBack()
                            false
                        } else isFragmentTypeOnTop(ProfileFragment::class)

    }

    private fun curDestIsNotTheSameAs(fragmentType: KClass<*>): Boolean =
        !isFragmentTypeOnTop(fragmentType)

    private fun isFragmentTypeOnTop(fragmentType: KClass<*>) =
        topFragmentType() == fragmentType

    /**
     * An empty container maps to Void::class, which matches no fragment class, so every show guard
     * passes and navigation goes ahead.
     */
    private fun topFragmentType(): KClass<*> {
        val fragment =
            activity!!.supportFragmentManager.findFragmentById(R.id.content)
        return if (fragment != null) fragment.javaClass.kotlin else Void::class
    }

    /**
     * The result comes from the tag of the fragment in the content container, not from the
     * argument. It is the empty string when no fragment or no tag is present.
     */
    private fun topFragmentTag(fragmentTag: String): String {
        val fragment =
            activity!!.supportFragmentManager.findFragmentById(R.id.content)
        return if (fragment != null && fragment.tag != null) fragment.tag.toString() else ""
    }

    /**
     * popBackStack is only queued, so findFragmentById still sees the fragment shown before the
     * pop. Its removal is committed after the queued pop, which leaves the container empty.
     */
    fun clearStack(){
        val fm = activity!!.supportFragmentManager
        fm.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        fm.findFragmentById(R.id.content).let {
            if (it != null)
                fm.beginTransaction()
                    .remove(it)
                    .commit()
        }

    }


    /**
     * The back stack entry name is the same as the fragment tag. For example, showSignIn passes
     * clearStack true and addToBackStack false. That queues a full pop, then the replace, so
     * sign-in becomes the root with no entry to return to. A call with the defaults instead keeps
     * the stack and pushes one entry.
     */
    private fun navigate(
        fragment: Fragment,
        name: String? = null,
        addToBackStack: Boolean = true,
        clearStack: Boolean = false
    ) {
        val fm = activity!!.supportFragmentManager
        // The inclusive pop with a null name removes every entry and runs before the replace
        // transaction, which was queued after it.
        if (clearStack)
            fm.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        fm
            .beginTransaction()
            .replace(R.id.content, fragment, name)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .apply {
                if (addToBackStack)
                    addToBackStack(name)
            }
            .commit()
    }

}
