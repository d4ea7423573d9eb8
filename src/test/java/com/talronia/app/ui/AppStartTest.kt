/*
 * Drives the app's start under Robolectric through an AppHarness rule that owns a mock server,
 * looper idling and polling. launch() builds LaunchActivity, waits for the intent it starts, and
 * builds MainActivity from that intent. launchSignedIn() first stores a login session and an auth
 * cookie through the Koin SessionManager, so the launcher has credentials to use. Tests then act
 * on the main WebView's client, chrome client or JavaScript interface, or on the off-screen
 * WebView from WebInteractor. They check which fragment fills R.id.content, which URL loaded last
 * and what token the session holds.
 */
package com.talronia.app.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import com.bratevio.learnifieruser.auth.ui.signin.SignInFragment
import com.bratevio.learnifieruser.auth.ui.academyname.AcademyNameFragment
import com.bratevio.learnifieruser.domain.entity.Cookie
import com.bratevio.learnifieruser.domain.entity.LoginSession
import com.bratevio.learnifieruser.domain.service.SessionManager
import com.bratevio.learnifieruser.domain.service.WebInteractor
import com.bratevio.learnifieruser.common.widget.BottomNavigationView
import com.bratevio.learnifieruser.auth.ui.sso_login.login.SSOLoginFragment
import com.talronia.app.AppHarness
import com.talronia.app.R
import okhttp3.mockwebserver.MockResponse
import com.talronia.app.ui.main.MainWebViewFragment
import com.talronia.app.ui.root.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.KoinContext
import org.koin.standalone.StandAloneContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The launcher signs in automatically where it can and opens the main screen accordingly. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule
    val app = AppHarness()

    /**
     * A getter, so each use resolves SessionManager from the current Koin context.
     */
    private val sessionManager get() = (StandAloneContext.koinContext as KoinContext).get<SessionManager>()

    private fun launch(): MainActivity {
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        var next: Intent? = null
        // The lambda records the started intent in next as a side effect and reports whether one
        // has been seen yet.
        app.waitUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Lets work posted during setup finish before callers inspect fragments or WebViews.
        app.idle()
        return main
    }

    @Test
    fun withoutASessionTheAcademyNameScreenOpens() {
        // The first request to the mock server is answered with 401. With no stored session the
        // test expects the academy-name screen.
        app.server.enqueue(MockResponse().setResponseCode(401))
        val main = launch()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.content) is AcademyNameFragment)
    }

    private fun launchSignedIn(): MainActivity {
        sessionManager.persist(LoginSession("token", "", "https://acme.platform.example", "acme.platform.example", 0))
        // The cookie carries both an Expires header and an expiry Date far in the future, so it
        // stays unexpired for the whole run.
        sessionManager.saveAuthCookie(Cookie("sid=1", listOf("sid=1; Expires=Fri, 01-Jan-2100 00:00:00 GMT"), Date(4102444800000)))
        return launch()
    }

    private fun MainActivity.mainWebView(): WebView {
        val fragment = supportFragmentManager.findFragmentById(R.id.content)
        // Asserting the fragment type first gives a clear failure before the !! chain can throw a
        // bare NullPointerException.
        assertTrue(fragment is MainWebViewFragment)
        return fragment!!.view!!.findViewById<WebView>(R.id.web_view)!!
    }

    private fun MainActivity.chooseTab(id: Int) {
        findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = id
        app.idle()
    }

    @Test
    fun withAValidSessionCookieTheAcademyOpensInTheMainWebView() {
        val main = launchSignedIn()
        assertEquals("https://acme.platform.example", shadowOf(main.mainWebView()).lastLoadedUrl)
        // The same WebView must also refuse to load http content inside https pages.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, main.mainWebView().settings.mixedContentMode)
    }

    @Test
    fun aRefusedReloginAfterA401AsksToSignInAgain() {
        val main = launchSignedIn()
        val webView = main.mainWebView()
        // After the 401 below, the next request to the server gets a 500. The test expects that
        // refused relogin to clear the token and open the sign-in screen.
        app.server.enqueue(MockResponse().setResponseCode(500))
        shadowOf(webView).webViewClient.onReceivedHttpError(webView, null,
            WebResourceResponse("text/html", "utf-8", 401, "Unauthorized", emptyMap(), null))
        app.waitUntil { main.supportFragmentManager.findFragmentById(R.id.content) is SignInFragment }
        // A cleared session reads back as an empty token, not null.
        assertEquals("", sessionManager.getAuthToken())
    }

    @Test
    fun aTabLoadsItsRootOrRunsTheCallbackThatThePageSet() {
        val main = launchSignedIn()
        val webView = main.mainWebView()
        main.chooseTab(R.id.menu_item_middle)
        assertEquals("https://acme.platform.example/app/notifications", shadowOf(webView).lastLoadedUrl)

        // The page reaches this object under the name Android, and the test calls it reflectively
        // the same way.
        val page = shadowOf(webView).getJavascriptInterface("Android")
        // A callback action makes the next choice of that tab evaluate the given JavaScript
        // instead of loading the tab's root.
        page.javaClass.getMethod("setButtonAction", String::class.java)
            .invoke(page, """{"type":"callback","button":"left","event":"openCourses()"}""")
        main.chooseTab(R.id.menu_item_left)
        assertEquals("openCourses()", shadowOf(webView).lastEvaluatedJavascript)

        // A link action replaces the right tab's target with the given URL.
        page.javaClass.getMethod("setButtonAction", String::class.java)
            .invoke(page, """{"type":"link","button":"right","link":"https://acme.platform.example/app/profile"}""")
        main.chooseTab(R.id.menu_item_right)
        assertEquals("https://acme.platform.example/app/profile", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun thePageSetsTheBottomBarThroughTheJavaScriptInterface() {
        val main = launchSignedIn()
        val page = shadowOf(main.mainWebView()).getJavascriptInterface("Android")
        // A WebView calls its JavaScript interface on a thread of its own.
        val call = { method: String, json: String ->
            var failure: Throwable? = null
            Thread({
                // The call runs on a thread named JavaBridge that is joined straight away. Any
                // exception there is stored and rethrown after join(), because a throw left on the
                // other thread would not fail the test.
                try { page.javaClass.getMethod(method, String::class.java).invoke(page, json) } catch (e: Throwable) { failure = e }
            }, "JavaBridge").run { start(); join() }
            failure?.let { throw it }
            app.idle()
        }
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!

        call("setButtonStyle", """{"button":"right","enabled":false}""")
        assertFalse(bar.menu.findItem(R.id.menu_item_right).isEnabled)
        call("setHighlightedButton", """{"button":"middle"}""")
        assertEquals(R.id.menu_item_middle, bar.selectedItemId)
        // Unread counts appear as text somewhere in the bar's views.
        call("setUnreadNotifications", """{"unread":3}""")
        assertTrue(app.texts(bar).contains("3"))
        // 1500 exceeds the cap, so the badge shows 999.
        call("setUnreadNotifications", """{"unread":1500}""")
        assertTrue(app.texts(bar).contains("999"))
        // Zero removes the badge, so neither "999" nor "0" remains among the texts.
        call("setUnreadNotifications", """{"unread":0}""")
        assertFalse(app.texts(bar).contains("999") || app.texts(bar).contains("0"))

        // Highlighting from the page does not stop a later tab choice from loading that tab's own
        // root.
        main.chooseTab(R.id.menu_item_left)
        assertEquals(R.id.menu_item_left, bar.selectedItemId)
        assertEquals("https://acme.platform.example/app/learner/courses", shadowOf(main.mainWebView()).lastLoadedUrl)
    }

    @Test
    fun academyLinksOpenTheAppAndLoadInTheOffScreenWebView() {
        // Two links on different hosts, each sent as a browsable VIEW intent the way a browser
        // would send it.
        val links = listOf("https://acme.platform.example/app/learner/courses/12", "https://acme.academy-platform.example/login/reset/link/abc")
            .map { Intent(Intent.ACTION_VIEW, Uri.parse(it)).addCategory(Intent.CATEGORY_BROWSABLE) }
        val packageManager = RuntimeEnvironment.getApplication().packageManager
        // MATCH_DEFAULT_ONLY keeps only filters that include the DEFAULT category, and each link
        // must resolve to MainActivity alone.
        links.forEach { link ->
            assertEquals(listOf(MainActivity::class.java.name), packageManager.queryIntentActivities(link, PackageManager.MATCH_DEFAULT_ONLY).map { it.activityInfo.name })
        }
        // Opened by a link, MainActivity is expected to load that URL in the off-screen WebView,
        // not the main one.
        Robolectric.buildActivity(MainActivity::class.java, links[0]).setup()
        app.idle()
        assertEquals(links[0].dataString, shadowOf(offScreenWebView()).lastLoadedUrl)
    }

    @Test
    fun theSitesOwnSignInLandsOnItsPageInTheMainWebView() {
        val main = app.start()
        val landed = "https://acme.platform.example/app/learner/courses"
        // A cookie set by the site's own sign-in. The test later checks that it survives the move
        // to the main WebView.
        CookieManager.getInstance().setCookie(landed, "sid=site")
        val webView = offScreenWebView()
        // The off-screen WebView finishing a learner page stands for the site's sign-in having
        // completed.
        shadowOf(webView).webViewClient.onPageFinished(webView, landed)
        app.idle()

        assertEquals(landed, shadowOf(main.mainWebView()).lastLoadedUrl)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.bottom_navigation)!!.visibility)
        assertEquals("sid=site", CookieManager.getInstance().getCookie(landed))
        main.chooseTab(R.id.menu_item_middle)
        assertEquals("https://acme.platform.example/app/notifications", shadowOf(main.mainWebView()).lastLoadedUrl)
    }

    /**
     * This is the WebInteractor's WebView, a separate instance from the one inside
     * MainWebViewFragment.
     */
    private fun offScreenWebView() = (StandAloneContext.koinContext as KoinContext).get<WebInteractor>().getWebView() as WebView

    @Test
    fun thePagesLogoutEndsTheSessionAndOutsideLinksOpenOutside() {
        val main = launchSignedIn()
        val webView = main.mainWebView()
        val client = shadowOf(webView).webViewClient
        // true means the app handles the URL itself. For an outside host it starts a VIEW activity
        // carrying that URI.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://video.example/watch"))
        assertEquals(Uri.parse("https://video.example/watch"), shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data)

        // The default MockResponse, an empty 200, answers the request made during logout.
        app.server.enqueue(MockResponse())
        // The logout path is intercepted as well. The test expects the SSO login screen and an
        // emptied token afterwards.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://acme.platform.example/tokenlogin/logout"))
        app.waitUntil { main.supportFragmentManager.findFragmentById(R.id.content) is SSOLoginFragment }
        assertEquals("", sessionManager.getAuthToken())
    }

    @Test
    fun backGoesBackInThePageUntilATabRoot() {
        val main = launchSignedIn()
        val webView = main.mainWebView()
        webView.loadUrl("https://acme.platform.example/app/learner/courses/12")
        // The shadow keeps no real history, so canGoBack is forced to true.
        shadowOf(webView).setCanGoBack(true)
        main.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(main.isFinishing)

        // Back in a fullscreen video only leaves the fullscreen.
        shadowOf(webView).webChromeClient.onShowCustomView(View(main), WebChromeClient.CustomViewCallback { })
        // While a custom view is showing, back only hides it: goBackInvocations stays at 1 and the
        // activity keeps running.
        main.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(main.isFinishing)

        // On a tab root, back finishes the activity even though canGoBack is still true, and
        // goBack is not called again.
        webView.loadUrl("https://acme.platform.example/app/learner/courses")
        main.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertTrue(main.isFinishing)
    }
}
