/*
 * Tests WebInteractorImpl directly on a Robolectric WebView: the scripts it evaluates to fill and
 * click, its mixed-content setting, and the page events it emits. Nothing is loaded, so the test
 * reads the last evaluated script and calls the WebViewClient itself.
 */
package com.bratevio.learnifieruser.data.service

import android.webkit.WebSettings
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import com.github.satoshun.reactivex.webkit.data.OnPageFinished
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The academy's web forms are filled and clicked through the shared off-screen web view. */
@RunWith(RobolectricTestRunner::class)
class WebInteractorImplTest {

    private val interactor = WebInteractorImpl(RuntimeEnvironment.getApplication())
    private val webView = interactor.getWebView() as WebView

    @Test
    fun fillsAndClicksWithTheValuesEscaped() {
        interactor.fillWebForm("firstName", "O'Neil")
        val fill = shadowOf(webView).lastEvaluatedJavascript
        // The single quote in the value is escaped with a backslash, so it does not close the
        // script's quoted string.
        assertTrue(fill, fill.contains("getElementById('firstName')") && fill.contains("value = 'O\\'Neil'"))

        interactor.performWebClick(".btn.btn-primary.pull-right")
        val click = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(click, click.contains("querySelector('.btn.btn-primary.pull-right')") && click.contains("click()"))
    }

    @Test
    fun loadsNoPlainHttpContentIntoSecurePages() {
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.settings.mixedContentMode)
    }

    @Test
    fun emitsThePagesThatTheWebViewFinishes() {
        // The observer subscribes before the page event, so it receives exactly the one event
        // fired afterwards.
        val events = interactor.observeWebEvents().test()
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://acme.platform.example/login")
        assertEquals(listOf(OnPageFinished("https://acme.platform.example/login")), events.values())
    }
}
