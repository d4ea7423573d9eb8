package com.talronia.app.ui

import android.os.Looper
import android.webkit.WebView
import com.bratevio.learnifieruser.auth.ui.academyname.AcademyNameFragment
import com.bratevio.learnifieruser.domain.entity.Cookie
import com.bratevio.learnifieruser.domain.entity.LoginSession
import com.bratevio.learnifieruser.domain.service.SessionManager
import com.talronia.app.R
import com.talronia.app.ui.main.MainWebViewFragment
import com.talronia.app.ui.root.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    private val sessionManager get() = (StandAloneContext.koinContext as KoinContext).get<SessionManager>()

    private fun launch(): MainActivity {
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val deadline = System.currentTimeMillis() + 10_000
        var next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun withoutASessionTheAcademyNameScreenOpens() {
        val main = launch()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.content) is AcademyNameFragment)
    }

    @Test
    fun withAValidSessionCookieTheAcademyOpensInTheMainWebView() {
        sessionManager.persist(LoginSession("token", "", "https://acme.platform.example", "acme.platform.example", 0))
        sessionManager.saveAuthCookie(Cookie("sid=1", listOf("sid=1; Expires=Fri, 01-Jan-2100 00:00:00 GMT"), Date(4102444800000)))

        val main = launch()
        val fragment = main.supportFragmentManager.findFragmentById(R.id.content)
        assertTrue(fragment is MainWebViewFragment)
        val webView = fragment!!.view!!.findViewById<WebView>(R.id.web_view)
        assertEquals("https://acme.platform.example", shadowOf(webView).lastLoadedUrl)
    }
}
