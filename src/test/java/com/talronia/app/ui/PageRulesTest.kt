/*
 * Builds MainActivity for each test and takes the off-screen WebView from Koin's WebInteractor.
 * finish() tells that WebView's client that a URL has finished loading, drains the main looper,
 * and returns the class of the fragment now in R.id.content. Each assertion feeds one site URL and
 * checks the screen it maps to. Calls run in sequence on the same activity, so each screen
 * replaces the last.
 */
package com.talronia.app.ui

import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import com.bratevio.learnifieruser.auth.ui.invitationonitsway.InvitationOnItsWayFragment
import com.bratevio.learnifieruser.auth.ui.password.emailsent.EmailSentFragment
import com.bratevio.learnifieruser.auth.ui.password.forgot.ForgotPasswordFragment
import com.bratevio.learnifieruser.auth.ui.signup.SignUpFragment
import com.bratevio.learnifieruser.auth.ui.sso_login.login.SSOLoginFragment
import com.bratevio.learnifieruser.auth.ui.warning.WarningFragment
import com.bratevio.learnifieruser.domain.service.WebInteractor
import com.bratevio.learnifieruser.profile.ui.password.SetUpPasswordFragment
import com.bratevio.learnifieruser.profile.ui.profile.ProfileFragment
import com.talronia.app.R
import com.talronia.app.ui.root.MainActivity
import com.talronia.app.ui.support.SupportWebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.KoinContext
import org.koin.standalone.StandAloneContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The page that the academy's site finishes loading decides the native screen (RootCoordinator). */
@RunWith(RobolectricTestRunner::class)
class PageRulesTest {

    /**
     * Property initializers run for each test instance, so every test gets a fresh activity. It is
     * declared first, so the activity is set up before the WebView is read.
     */
    private val main: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val webView = (StandAloneContext.koinContext as KoinContext).get<WebInteractor>().getWebView() as WebView

    private fun finish(url: String): Class<*> {
        // Only the client callback runs; no page is actually loaded.
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test if no fragment fills R.id.content.
        return main.supportFragmentManager.findFragmentById(R.id.content)!!.javaClass
    }

    @Test
    fun signInAndPasswordPagesOpenTheirScreens() {
        val site = "https://acme.academy-platform.example"
        assertEquals(SSOLoginFragment::class.java, finish("$site/login?redirect=/app"))
        // Finishing the same URL again must still leave the sign-in screen showing.
        assertEquals(SSOLoginFragment::class.java, finish("$site/login?redirect=/app"))
        assertEquals(ForgotPasswordFragment::class.java, finish("$site/login/reset/"))
        assertEquals(EmailSentFragment::class.java, finish("$site/login/message/loginsite.message.mailsent"))
        // Only the suffix after reset/ separates this from the forgot-password page, and it opens
        // a different screen.
        assertEquals(SetUpPasswordFragment::class.java, finish("$site/login/reset/link/abc"))
        assertEquals(ProfileFragment::class.java, finish("$site/login/confirm_details"))
        assertEquals(SupportWebViewFragment::class.java, finish("https://support.academy-platform.example/hc/en-us"))
        // A support-site page also moves the off-screen WebView into the support container as that
        // container's first child.
        assertSame(main.findViewById<ViewGroup>(R.id.support_web_view_container)!!.getChildAt(0), webView)
    }

    @Test
    fun registrationPagesOpenTheirScreens() {
        val site = "https://acme.academy-platform.example"
        // Only the path decides here: "sreg.pw" followed by a segment opens sign-up, while
        // "sreg.pw2" opens the invitation screen.
        assertEquals(SignUpFragment::class.java, finish("$site/sreg.pw/x"))
        assertEquals(InvitationOnItsWayFragment::class.java, finish("$site/sreg.pw2"))
        assertEquals(SetUpPasswordFragment::class.java, finish("$site/setPassword/abc"))
        assertEquals(WarningFragment::class.java, finish("$site/login/activate/expired"))
    }
}
