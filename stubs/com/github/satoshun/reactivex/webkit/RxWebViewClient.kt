// Stand-in for RxWebView's RxWebViewClient (com.github.satoshun.reactivex.webkit), which no
// registry serves: emits the web view's client callbacks as data objects.
package com.github.satoshun.reactivex.webkit

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.github.satoshun.reactivex.webkit.data.OnLoadResource
import com.github.satoshun.reactivex.webkit.data.OnPageFinished
import com.github.satoshun.reactivex.webkit.data.OnPageStarted
import com.github.satoshun.reactivex.webkit.data.RxWebViewClientData
import com.github.satoshun.reactivex.webkit.data.ShouldOverrideUrlLoading
import io.reactivex.Observable

object RxWebViewClient {

    /**
     * Sets a WebViewClient on the web view for as long as the stream is subscribed; each callback
     * is emitted, then handed on to the given client, if any.
     */
    @JvmStatic
    fun events(webView: WebView, client: WebViewClient?): Observable<RxWebViewClientData> =
        Observable.create { emitter ->
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    emitter.onNext(ShouldOverrideUrlLoading(request.url.toString()))
                    return client?.shouldOverrideUrlLoading(view, request) ?: false
                }

                @Suppress("OverridingDeprecatedMember", "DEPRECATION")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    emitter.onNext(ShouldOverrideUrlLoading(url))
                    return client?.shouldOverrideUrlLoading(view, url) ?: false
                }

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    emitter.onNext(OnPageStarted(url, favicon))
                    client?.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    emitter.onNext(OnPageFinished(url))
                    client?.onPageFinished(view, url)
                }

                override fun onLoadResource(view: WebView, url: String) {
                    emitter.onNext(OnLoadResource(url))
                    client?.onLoadResource(view, url)
                }
            }
            emitter.setCancellable { webView.webViewClient = client ?: WebViewClient() }
        }
}
