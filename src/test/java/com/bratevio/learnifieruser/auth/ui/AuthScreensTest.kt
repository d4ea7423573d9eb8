/*
 * Drives the sign-in, sign-up, forgotten-password, invitation, warning and password-update screens
 * inside MainActivity through AppHarness, which points the app at its MockWebServer. Server
 * answers are queued before the tap that sends the request, because the server hands them out in
 * the order they were queued. The off-screen WebView never loads pages here, so the tests call its
 * WebViewClient callbacks by hand and read the last evaluated script to see what a screen asked
 * the page to do. Most checks go through waitUntil, which idles the main looper every 20 ms and
 * fails after 10 s.
 */
package com.bratevio.learnifieruser.auth.ui

import android.content.Intent
import android.net.Uri
import android.support.design.widget.TextInputLayout
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.bratevio.learnifieruser.auth.ui.invitationonitsway.InvitationOnItsWayFragment
import com.bratevio.learnifieruser.auth.ui.password.emailsent.EmailSentFragment
import com.bratevio.learnifieruser.auth.ui.password.update.UpdatePasswordActivity
import com.bratevio.learnifieruser.auth.ui.signin.SignInFragment
import com.bratevio.learnifieruser.auth.ui.sso_login.login.SSOLoginFragment
import com.bratevio.learnifieruser.domain.service.WebInteractor
import com.github.satoshun.reactivex.webkit.data.OnPageStarted
import com.talronia.app.AppHarness
import com.talronia.app.R
import com.talronia.app.navigation.RootCoordinator
import com.talronia.app.navigation.RootNavigator
import com.talronia.app.ui.main.MainWebViewFragment
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sign-in and sign-up screens, shown in MainActivity as the app shows them. */
@RunWith(RobolectricTestRunner::class)
class AuthScreensTest {

    /**
     * A fresh harness for each test: its before starts the server and sets the academy address
     * properties, and its after shuts the server down and clears them.
     */
    @get:Rule
    val app = AppHarness()

    /**
     * Looks the view up in the fragment now in the content container; a missing fragment, view or
     * id throws, so call it only after the screen is shown.
     */
    private fun <T : View> find(id: Int): T = app.find(id)
    private fun type(id: Int, text: String) = find<EditText>(id).setText(text)
    private fun click(id: Int) = find<View>(id).performClick()
    private val navigator get() = app.koin.get<RootNavigator>()
    /**
     * The WebView behind WebInteractor, which the screens use for academy web forms; it is
     * resolved again from Koin on each read.
     */
    private val offScreenWebView get() = app.koin.get<WebInteractor>().getWebView() as WebView
    /**
     * Robolectric hands out each started intent once, so a second call returns the next one or
     * null; the tests count launches this way.
     */
    private fun startedIntent(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun academyNameIsCheckedAgainstTheServerAndNextGoesToTheLogin() {
        app.start()
        Thread.sleep(350) // the screen ignores taps in its first 300 ms
        app.server.enqueue(MockResponse().setBody("""{"valid":false}"""))
        type(R.id.et_academy_name, "nope")
        // Index 2 of compoundDrawables is the right-hand drawable; its appearance marks that the
        // server's answer has been applied to the field.
        app.waitUntil { find<EditText>(R.id.et_academy_name).compoundDrawables[2] != null }
        assertTrue(!find<Button>(R.id.btn_next).isEnabled)
        // takeRequest returns the oldest recorded request, here the check that received the
        // invalid answer.
        assertEquals("/loginservice/token/validateDomain", app.server.takeRequest().path)

        app.server.enqueue(MockResponse().setBody("""{"valid":true}"""))
        type(R.id.et_academy_name, "acme")
        app.waitUntil { find<Button>(R.id.btn_next).isEnabled }
        click(R.id.tv_terms)
        // The terms link opens through an ACTION_VIEW intent rather than a new screen.
        assertEquals(Intent.ACTION_VIEW, startedIntent()!!.action)
        click(R.id.btn_next)
        app.waitUntil { app.screen is SSOLoginFragment }
    }

    @Test
    fun signInRejectsWrongCredentialsAndElseOpensTheAcademy() {
        app.start()
        // Jumps straight to sign-in for this academy name, skipping the name check.
        app.koin.get<RootCoordinator>().showSignIn("acme")
        app.waitUntil { app.screen is SignInFragment }
        type(R.id.et_email, "learner@acme.example")
        type(R.id.et_password, "secret")
        // A 401 must map to the wrong-credentials text, not to a generic error.
        app.server.enqueue(MockResponse().setResponseCode(401).setBody("""{"message":"bad"}"""))
        click(R.id.btn_sign_in)
        app.waitUntil { find<TextView>(R.id.tv_error).text.contains("Wrong email or password") }

        // Two answers in order: the token and academy URL for the sign-in, then an empty 200 for
        // the next request before the main web screen shows.
        app.server.enqueue(MockResponse().setBody("""{"token":"t","url":"https://acme.platform.example"}"""))
        app.server.enqueue(MockResponse())
        click(R.id.btn_sign_in)
        app.waitUntil { app.screen is MainWebViewFragment }
    }

    @Test
    fun forgotPasswordSubmitsTheAcademyFormAndTheMailPageFollows() {
        app.start()
        app.koin.get<RootCoordinator>().goToForgotPassword("acme")
        // Reports the reset page as loaded, as a real page load would; the WebView itself loads
        // nothing here.
        shadowOf(offScreenWebView).webViewClient.onPageFinished(offScreenWebView, "https://acme.academy-platform.example/login/reset/")
        app.idle()
        Thread.sleep(350) // the screen ignores taps in its first 300 ms
        type(R.id.et_email, "learner@acme")
        click(R.id.btn_reset_pass)
        // An address with no dot after the at sign fails the format check and shows its error.
        app.waitUntil { find<TextView>(R.id.tv_error).text.contains("valid e-mail") }

        type(R.id.et_email, "learner@acme.example")
        click(R.id.btn_reset_pass)
        // With a valid address, the last evaluated script names the page's submit-button selector.
        app.waitUntil { shadowOf(offScreenWebView).lastEvaluatedJavascript?.contains(".btn.btn-primary.btn-lg.btn-block") == true }

        // When the mail-sent page finishes, the app moves to EmailSentFragment, and that URL stays
        // the WebView's last loaded one.
        shadowOf(offScreenWebView).webViewClient.onPageFinished(offScreenWebView, "https://acme.academy-platform.example/login/message/loginsite.message.mailsent")
        app.waitUntil { app.screen is EmailSentFragment }
        assertEquals("https://acme.academy-platform.example/login/message/loginsite.message.mailsent", shadowOf(offScreenWebView).lastLoadedUrl)
        // The same pause as before the earlier taps, so the taps on the e-mail button are not
        // dropped.
        Thread.sleep(350)
        // Without a mail app the tap does nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // With checkActivities on, Robolectric throws on a start that nothing resolves; the tap
        // neither crashes nor records a start.
        click(R.id.btn_go_to_email)
        assertEquals(null, startedIntent())
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)
        // With checking off again, the mail intent is recorded and must carry the e-mail app
        // category.
        click(R.id.btn_go_to_email)
        assertTrue(startedIntent()!!.hasCategory(Intent.CATEGORY_APP_EMAIL))
    }

    @Test
    fun signUpFillsTheRegistrationFormAndShowsThePagesError() {
        app.start()
        navigator.showSignUp()
        app.idle()
        type(R.id.et_first_name, "Ada")
        type(R.id.et_last_name, "Lovelace")
        type(R.id.et_email, "ada@acme.example")
        click(R.id.btn_sign_up)
        // The save-button script is the last one evaluated after the tap.
        app.waitUntil { shadowOf(offScreenWebView).lastEvaluatedJavascript?.contains(".primary.save") == true }

        // A page start on the registration-details URL is what the screen reads as the address
        // already being in use.
        shadowOf(offScreenWebView).webViewClient.onPageStarted(offScreenWebView, "https://acme.academy-platform.example/sreg.details::x", null)
        app.waitUntil { find<TextView>(R.id.tv_error).text == "Email already in use" }
        Thread.sleep(350) // the link ignores taps in the screen's first 300 ms
        // The sign-in link on this screen leads to the SSO login, not to the plain sign-in screen.
        click(R.id.btn_sign_in)
        app.waitUntil { app.screen is SSOLoginFragment }
    }

    @Test
    fun signUpPasswordSubmitsTheForm() {
        app.start()
        navigator.showSignUpEnterPassword()
        app.idle()
        type(R.id.et_password, "letters123")
        click(R.id.btn_to_registration)
        // A valid password ends in a script that submits the page's login form, found by its
        // element id.
        app.waitUntil { shadowOf(offScreenWebView).lastEvaluatedJavascript?.contains("getElementById(\"loginform\").submit()") == true }
    }

    @Test
    fun invitationOpensTheMailAppOncePerTap() {
        app.start()
        navigator.showInvitationOnItsWay()
        app.idle()
        assertTrue(app.screen is InvitationOnItsWayFragment)
        Thread.sleep(250) // the button ignores taps in the screen's first 200 ms
        click(R.id.btn_go_to_email)
        app.idle()
        // The first tap starts exactly one mail intent: the first read returns it and the second
        // finds none left.
        assertTrue(startedIntent()!!.hasCategory(Intent.CATEGORY_APP_EMAIL))
        assertEquals(null, startedIntent())
        click(R.id.btn_go_to_email)
        app.idle()
        assertNotNull(startedIntent())
    }

    @Test
    fun warningsShowTheirTitles() {
        app.start()
        // Each show method is paired by position with the title it must display; clearStack and
        // idle before each call keep one warning from stacking on the previous one.
        listOf<() -> Unit>(navigator::showSignUpClosed, navigator::showEmailConfirmExpired, navigator::showSignUpLimitReached)
            .zip(listOf("Registration is closed", "The link has expired", "Registration is not possible"))
            .forEach { (show, title) ->
                navigator.clearStack()
                app.idle()
                show()
                app.idle()
                assertEquals(title, find<TextView>(R.id.tv_warning_title).text.toString())
            }
    }

    @Test
    fun updatePasswordChecksBothFieldsAndSendsTheRequest() {
        // Opened outside MainActivity with a reset-link URL, as a link tap would deliver it; setup
        // runs the activity up to resumed.
        val activity = Robolectric.buildActivity(UpdatePasswordActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://acme.academy-platform.example/login/reset/link/T0K3N"))).setup().get()
        // This activity is not the harness's, so views are looked up here instead of through find.
        val view = { id: Int -> activity.findViewById<View>(id)!! }
        (view(R.id.et_password) as EditText).setText("short")
        // Five characters is under the minimum length that the error names.
        app.waitUntil { (view(R.id.tl_password) as TextInputLayout).error?.contains("at least 8") == true }
        (view(R.id.et_password) as EditText).setText("letters123")
        (view(R.id.et_confirm_password) as EditText).setText("letters124")
        // Two passwords that are each valid but differ give the mismatch error on the confirm
        // field.
        app.waitUntil { (view(R.id.tl_confirm_password) as TextInputLayout).error?.contains("do not match") == true }

        (view(R.id.et_confirm_password) as EditText).setText("letters123")
        Thread.sleep(350)
        view(R.id.btn_reset_pass).performClick()
        // Progress shows while the request runs; it then hides and the button is enabled again.
        app.waitUntil { view(R.id.progress).visibility == View.VISIBLE }
        app.waitUntil { view(R.id.progress).visibility == View.GONE && view(R.id.btn_reset_pass).isEnabled }
        assertEquals(null, (view(R.id.tl_confirm_password) as TextInputLayout).error)
        // showsSnackbar walks the window's views by class name, so this asserts that no error or
        // notice Snackbar appeared.
        assertTrue("no error is shown", !app.showsSnackbar(activity.window.decorView))
    }
}
