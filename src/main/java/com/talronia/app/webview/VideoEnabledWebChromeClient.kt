package com.talronia.app.webview

import android.support.constraint.ConstraintLayout
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout

/**
 * Shows a page's full-screen video in the video container, over the web content, and takes it
 * back when the page or the back key ends it.
 */
open class VideoEnabledWebChromeClient(
    private val videoViewContainer: FrameLayout,
    private val webContentContainer: ConstraintLayout
) : WebChromeClient() {

    interface ToggledFullscreenCallback {
        fun toggledFullscreen(fullscreen: Boolean)
    }

    private var toggledFullscreenCallback: ToggledFullscreenCallback? = null
    private var customViewCallback: CustomViewCallback? = null

    var isVideoFullscreen = false
        private set

    fun setOnToggledFullscreen(callback: ToggledFullscreenCallback) {
        toggledFullscreenCallback = callback
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        isVideoFullscreen = true
        customViewCallback = callback
        videoViewContainer.addView(view, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        videoViewContainer.visibility = View.VISIBLE
        toggledFullscreenCallback?.toggledFullscreen(true)
    }

    override fun onHideCustomView() {
        if (!isVideoFullscreen) return
        isVideoFullscreen = false
        videoViewContainer.removeAllViews()
        videoViewContainer.visibility = View.GONE
        webContentContainer.visibility = View.VISIBLE
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
        toggledFullscreenCallback?.toggledFullscreen(false)
    }

    /**
     * True when back was used to leave a full-screen video.
     */
    fun onBackPressed(): Boolean {
        if (!isVideoFullscreen) return false
        onHideCustomView()
        return true
    }
}
