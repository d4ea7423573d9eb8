/*
 * Walks the SSO login flow against the harness's MockWebServer. The service's answer to the e-mail
 * leads to an error, an external sign-in URL, a choice of realm or password entry, and a returned
 * token then leads to the main web screen. Each test queues its JSON answers with reply before the
 * tap that triggers them, because the server replays answers in order. Paths are checked with
 * takeRequest, which returns requests oldest first. The last test enters through LaunchActivity
 * with a deep link instead of MainActivity.
 */
package com.bratevio.learnifieruser.auth.ui.sso_login

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import com.bratevio.learnifieruser.auth.ui.sso_login.enter_password.SSOLoginEnterPasswordFragment
import com.bratevio.learnifieruser.auth.ui.sso_login.reset_password.SSOLoginResetPasswordFragment
import com.bratevio.learnifieruser.auth.ui.sso_login.select_realm.SSOLoginSelectRealmFragment
import com.bratevio.learnifieruser.domain.service.SessionManager
import com.talronia.app.AppHarness
import com.talronia.app.R
import com.talronia.app.navigation.RootCoordinator
import com.talronia.app.ui.LaunchActivity
import com.talronia.app.ui.main.MainWebViewFragment
import com.talronia.app.ui.root.LOGGED_IN
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The SSO login screens against a local stand-in of the login service. */
@RunWith(RobolectricTestRunner::class)
class SsoScreensTest {

    @get:Rule
    val app = AppHarness()

    private fun <T : View> find(id: Int): T = app.find(id)
    private fun startedIntent(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    /**
     * Queues a 200 answer with this JSON body.
     */
    private fun reply(json: String) = app.server.enqueue(MockResponse().setBody(json))
    /**
     * An answer of type realmuser, with known set and two realms; after the e-mail step it leads
     * to the password screen.
     */
    private val realm = """{"type":"realmuser","email":"ada@acme.example","known":"true","domain":"acme.platform.example","realms":[{"domain":"acme.platform.example","name":"Acme"},{"domain":"beta.platform.example","name":"Beta"}]}"""

    /**
     * Starts the app, opens the SSO login, enters the address and taps next, so the answer must be
     * queued before this call.
     */
    private fun emailEntered(email: String) {
        app.start()
        app.koin.get<RootCoordinator>().goToSSOLogin()
        app.idle()
        find<EditText>(R.id.et_email).setText(email)
        find<View>(R.id.btn_next).performClick()
    }

    @Test
    fun theServicesAnswerToTheEmailDecidesTheNextStep() {
        reply("""{"type":"error","reason":"Account locked"}""")
        emailEntered("ada@acme.example")
        app.waitUntil { find<TextView>(R.id.tv_login_error).visibility == View.VISIBLE }
        // The first request is the e-mail lookup.
        assertEquals("/loginservice/ulogin/email", app.server.takeRequest().path)

        reply("""{"type":"external","url":"https://idp.acme.example/start"}""")
        find<View>(R.id.btn_next).performClick()
        // An external answer opens its URL outside the app; the wait reads and drops started
        // intents until one carries that URL.
        app.waitUntil { startedIntent()?.data == Uri.parse("https://idp.acme.example/start") }

        reply("""{"type":"several","email":"ada@acme.example","realms":[{"domain":"acme.platform.example","name":"Acme"}]}""")
        find<View>(R.id.btn_next).performClick()
        app.waitUntil { app.screen is SSOLoginSelectRealmFragment }
    }

    @Test
    fun anErrorStatusShowsAnErrorAndNullsInTheAnswerReadAsEmpty() {
        // A 500 with no body leads to the generic error text.
        app.server.enqueue(MockResponse().setResponseCode(500))
        emailEntered("ada@acme.example")
        // requestCount == 1 ensures the error view became visible because of this answer.
        app.waitUntil { app.server.requestCount == 1 && find<TextView>(R.id.tv_login_error).visibility == View.VISIBLE }
        assertEquals("Something went wrong. Please try again", find<TextView>(R.id.tv_login_error).text.toString())

        // Null url, reason and realm name are read like missing fields, and the flow still reaches
        // the realm choice.
        reply("""{"type":"several","email":"ada@acme.example","url":null,"reason":null,"realms":[{"domain":"acme.platform.example","name":null}]}""")
        find<View>(R.id.btn_next).performClick()
        app.waitUntil { app.screen is SSOLoginSelectRealmFragment }
    }

    @Test
    fun aChosenRealmGoesOnWhenKnownAndElseIsNotFound() {
        reply("""{"type":"several","email":"ada@acme.example","realms":[{"domain":"acme.platform.example","name":"Acme"},{"domain":"beta.platform.example","name":"Beta"}]}""")
        emailEntered("ada@acme.example")
        app.waitUntil { app.screen is SSOLoginSelectRealmFragment }
        // The list offers one entry per realm in the answer, two here.
        assertEquals(2, find<AutoCompleteTextView>(R.id.et_realm).adapter.count)

        // When the service answers known false for a typed realm, the not-found error shows and
        // the screen stays.
        reply("""{"known":"false"}""")
        find<EditText>(R.id.et_realm).setText("gamma.platform.example")
        find<View>(R.id.btn_next).performClick()
        app.waitUntil { find<TextView>(R.id.tv_select_realm_error).text == "No academy was found under this name" }

        reply(realm)
        find<View>(R.id.btn_next).performClick()
        app.waitUntil { app.screen is SSOLoginEnterPasswordFragment }
    }

    @Test
    fun thePasswordBringsASessionAndTheAcademy() {
        reply(realm)
        emailEntered("ada@acme.example")
        app.waitUntil { app.screen is SSOLoginEnterPasswordFragment }

        // An empty token counts as a wrong password.
        reply("""{"token":""}""")
        find<EditText>(R.id.et_password).setText("wrong")
        find<View>(R.id.btn_next).performClick()
        app.waitUntil { find<TextView>(R.id.tv_incorrent_email).text == "The password is incorrect" }

        // A token that then fails to sign in stops the progress with the error.
        reply("""{"token":"tok","url":"https://acme.platform.example/app"}""")
        app.server.enqueue(MockResponse().setResponseCode(500))
        find<View>(R.id.btn_next).performClick()
        // Four requests by now: the e-mail lookup, the wrong password, the password that returned
        // tok, and the failed sign-in after it; progress hiding means the error ended the attempt.
        app.waitUntil { app.server.requestCount == 4 && find<ProgressBar>(R.id.pb_next).visibility == View.GONE }

        reply("""{"token":"tok","url":"https://acme.platform.example/app"}""")
        app.server.enqueue(MockResponse())
        find<View>(R.id.btn_next).performClick()
        app.waitUntil { app.screen is MainWebViewFragment }
        // The domain stored in SessionManager is the one shared by the returned URL's host and the
        // realm.
        assertEquals("acme.platform.example", app.koin.get<SessionManager>().getAcademyDomain())
    }

    @Test
    fun resetPasswordShowsTheDialogOrTheFailure() {
        reply(realm)
        emailEntered("ada@acme.example")
        app.waitUntil { app.screen is SSOLoginEnterPasswordFragment }
        find<View>(R.id.tv_help_with_login).performClick()
        app.waitUntil { app.screen is SSOLoginResetPasswordFragment }
        // Removes the e-mail lookup from the record, so the later takeRequest returns the reset
        // request.
        app.server.takeRequest()
        find<EditText>(R.id.et_email).setText("grace@")
        // texts collects only visible TextViews, so a single entry means the error is shown.
        assertEquals(listOf("Enter a valid e-mail address"), app.texts(find(R.id.tv_incorrent_email)))
        find<EditText>(R.id.et_email).setText("Ada.L@mail.acme-2.example")
        // An empty list means the error view is hidden; capitals, a dot in the local part, and a
        // hyphen and digit in the host are all accepted.
        assertEquals(emptyList<String>(), app.texts(find(R.id.tv_incorrent_email)))
        assertTrue(find<View>(R.id.btn_next).isEnabled)
        find<EditText>(R.id.et_email).setText("grace@")
        // The next button follows the rule as the text changes and turns off again for an invalid
        // address.
        assertFalse(find<View>(R.id.btn_next).isEnabled)

        reply("""{"status":"failed"}""")
        find<EditText>(R.id.et_email).setText("ada@acme.example")
        find<View>(R.id.btn_next).performClick()
        // A failed status ends the progress and shows the error view.
        app.waitUntil { find<ProgressBar>(R.id.pb_next).visibility == View.GONE && find<TextView>(R.id.tv_incorrent_email).visibility == View.VISIBLE }
        assertEquals("/apiweb/reset/email", app.server.takeRequest().path)

        reply("""{"status":"ok"}""")
        find<View>(R.id.btn_next).performClick()
        // An ok status opens an AlertDialog; getLatestAlertDialog stays null until one is created.
        app.waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertTrue((ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).isShowing)
    }

    @Test
    fun theSsoLinkIsExchangedForASessionAndTheAppStartsSignedIn() {
        // Two answers in order: the exchange returns tok and the academy URL, then an empty 200
        // for the request after it.
        reply("""{"token":"tok","url":"https://acme.platform.example"}""")
        app.server.enqueue(MockResponse())
        // The link fragment carries a Base64 JSON holding the exchangeId, encoded without line
        // breaks.
        val token = Base64.encodeToString("""{"exchangeId":"x1"}""".toByteArray(), Base64.NO_WRAP)
        Robolectric.buildActivity(LaunchActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("learnifierapp-android://ixtaza/login#$token"))).setup()
        var started: Intent? = null
        // Each startedIntent call removes the intent it returns, so the one found is kept in
        // started for the asserts.
        app.waitUntil { started = startedIntent(); started != null }
        assertTrue(started!!.getBooleanExtra(LOGGED_IN, false))
        // The exchangeId read from the link is sent as a query parameter.
        assertEquals("/loginservice/token/exchange?exchangeId=x1", app.server.takeRequest().path)
        assertEquals("tok", app.koin.get<SessionManager>().getAuthToken())
    }
}
