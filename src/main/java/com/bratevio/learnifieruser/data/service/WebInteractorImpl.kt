/*
 * Wraps a single WebView that is created with JavaScript enabled and no caching, and lets other
 * code drive it. Navigation calls go straight to the view. Clicks and form filling fill
 * string-resource JS templates with escaped arguments and run them through evaluateJavascript.
 * Submitting quotes the form id with JSONObject.quote. Page events come from one shared
 * RxWebViewClient stream that every caller receives.
 */
package com.bratevio.learnifieruser.data.service

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.github.satoshun.reactivex.webkit.RxWebViewClient
import com.bratevio.learnifieruser.data.R
import com.bratevio.learnifieruser.domain.service.WebInteractor
import io.reactivex.Observable
import org.json.JSONObject

/**
 * Responsible for interaction with WebClient and is able to perform certain actions on it
 * like:
 * clicking on buttons,
 * set text to edit forms,
 * make external library scripts run on Web Page
 */

class WebInteractorImpl(
    private val context: Context
) : WebInteractor {

    /**
     * JavaScript must be on because clicks, form filling, submits and raw scripts all run through
     * evaluateJavascript.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private val webView = WebView(context).apply {
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
    }

    // not used for now
    private val webViewClient = WebViewClient()

    // events source
    private val webViewObservable: Observable<out Any> =
        RxWebViewClient
            .events(webView, null)
            .share()

    /**
     * Typed as Any, so a caller must cast it back to WebView before attaching it to a layout.
     */
    override fun getWebView(): Any = webView

    override fun clearHistoryAndCache() {
        webView.clearHistory()
        webView.clearCache(true)
    }

    /**
     * Before any page has loaded the url is null, and orEmpty turns that into "".
     */
    override fun getUrl(): String = webView.url.orEmpty()

    override fun getOriginalUrl(): String = webView.originalUrl.orEmpty()

    /**
     * An empty map selects the one-argument overload, so no header map is sent.
     */
    override fun loadUrl(url: String, headers: Map<String, String>) {
        if(headers.isEmpty())
            webView.loadUrl(url)
        else
            webView.loadUrl(url, headers)
    }

    /**
     * share() multicasts one upstream, which subscribes on the first subscriber and is disposed
     * when the last one leaves.
     */
    override fun observeWebEvents(): Observable<out Any> = webViewObservable

    override fun performWebClick(itemId: String) {
        // The id is escaped before it goes into the resource template, and the script's result
        // string is only logged.
        val jsScript = context.getString(R.string.js_action_click_by_class, escapeJs(itemId))

        webView.evaluateJavascript(jsScript) {
            Log.d(WebInteractorImpl::class.java.simpleName, "Button clicked: $it")
        }
    }

    /**
     * JSONObject.quote adds the surrounding double quotes and escaping, so a"b becomes "a\"b".
     */
    override fun performSubmit(formId: String) {
        // the id is passed as a quoted JS string literal
        webView.evaluateJavascript("document.getElementById(${JSONObject.quote(formId)}).submit()") {

        }
    }

    override fun fillWebForm(itemId: String, text: String) {
        val jsScript = context.getString(R.string.js_action_set_text_by_id, escapeJs(itemId), escapeJs(text))

        webView.evaluateJavascript(jsScript) {

        }
    }

    /**
     * The script runs exactly as given with no escaping, and the callback receives the result of
     * the evaluation as a string.
     */
    override fun executeRawJsScript(jsScript: String, callback: (String) -> Unit) {
        webView.evaluateJavascript(jsScript) { callback(it) }
    }

    /**
     * Returns false without navigating when there is no back history.
     */
    override fun goBack(): Boolean {
        if(!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    // escapes a value for use inside a quoted JS string literal
    private fun escapeJs(value: String): String {
        // Quotes, backslash and backtick get a backslash prefix, so it's becomes it\'s, and a
        // newline becomes the two characters \n.
        val builder = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '\\', '\'', '"', '`' -> builder.append('\\').append(c)
                '\n' -> builder.append("\\n")
                '\r' -> builder.append("\\r")
                else -> if (c < ' ' || c == '\u2028' || c == '\u2029')
                    builder.append(String.format("\\u%04x", c.toInt()))
                else
                    builder.append(c)
            }
        }
        return builder.toString()
    }
}
