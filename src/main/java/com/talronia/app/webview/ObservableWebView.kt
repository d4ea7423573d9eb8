/*
 * Lets one listener follow the WebView's scrolling: each onScrollChanged runs the base handling
 * first, then the callback last set, which replaces any earlier one; with none set, nothing else
 * happens.
 */
package com.talronia.app.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView that reports each scroll: (left, top, oldLeft, oldTop).
 */
class ObservableWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    private var onScrollChangedCallback: ((Int, Int, Int, Int) -> Unit)? = null

    fun setOnScrollChangedCallback(callback: (Int, Int, Int, Int) -> Unit) {
        onScrollChangedCallback = callback
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChangedCallback?.invoke(l, t, oldl, oldt)
    }
}
