/*
 * Hosts a WebView taken from WebInteractor instead of creating one. It is fetched once in
 * onCreate, so the same instance outlives any recreation of this fragment's view. The WebView is
 * added to the container whenever the view is built and removed in onDestroyView. Its pause and
 * resume follow the fragment's own.
 */
package com.talronia.app.ui.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.talronia.app.R
import com.talronia.app.databinding.FragmentSupportWebViewBinding
import com.bratevio.learnifieruser.common.base.BaseFragmentWithoutPresenter
import com.bratevio.learnifieruser.domain.service.WebInteractor
import org.koin.android.ext.android.inject

class SupportWebViewFragment: BaseFragmentWithoutPresenter<FragmentSupportWebViewBinding>() {
    private val webInteractor: WebInteractor by inject()

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the interactor returns anything other than a WebView.
        webView = webInteractor.getWebView() as WebView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // apply keeps the base view as the return value while the WebView is added to fill the
        // container.
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            viewBinding!!.supportWebViewContainer.addView(
                webView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
    }


    override fun onPause() {
        super.onPause()
        // Pauses the WebView's extra processing while the fragment is not in the foreground.
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onDestroyView() {
        // A View can have only one parent, so the next onCreateView would throw
        // IllegalStateException when re-adding the same WebView without this detach.
        viewBinding!!.supportWebViewContainer.removeAllViews()
        super.onDestroyView()
    }

    override fun resLayoutId() = R.layout.fragment_support_web_view

}
