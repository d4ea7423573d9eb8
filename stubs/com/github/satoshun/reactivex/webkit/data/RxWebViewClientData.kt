// Stand-in for RxWebView's event types (com.github.satoshun.reactivex.webkit.data), which no
// registry serves: one class per WebViewClient callback that this project reads, with its URL.
package com.github.satoshun.reactivex.webkit.data

import android.graphics.Bitmap

sealed class RxWebViewClientData

data class ShouldOverrideUrlLoading(val url: String) : RxWebViewClientData()

data class OnPageStarted(val url: String, val favicon: Bitmap?) : RxWebViewClientData()

data class OnPageFinished(val url: String) : RxWebViewClientData()

data class OnLoadResource(val url: String) : RxWebViewClientData()
