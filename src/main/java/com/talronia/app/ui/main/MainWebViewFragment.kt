/*
 * Hosts the signed-in academy site in a WebView and ties it to the activity's bottom navigation,
 * fullscreen video, file uploads and session handling. onCreate reads the academy URL, a one-time
 * landing page and the per-tab settings from SharedPreferences. onViewCreated resets the cookie
 * store from the SessionManager and only then sets up the clients and loads the first page. From
 * then on, the page drives the native side through the JavaScript bridge, which stores tab links,
 * scripts and unread counts. The WebViewClient sends outside links to other apps, handles logout
 * and 401 replies, and records each tab's last URL for the next launch.
 */
package com.talronia.app.ui.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.content.edit

import com.talronia.app.R
import com.talronia.app.databinding.FragmentMainWebViewBinding
import com.talronia.app.navigation.RootCoordinator
import com.talronia.app.navigation.RootNavigator
import com.talronia.app.ui.root.MainActivity
import com.talronia.app.webview.Action
import com.talronia.app.webview.VideoEnabledWebChromeClient
import com.bluelinelabs.logansquare.LoganSquare
import com.google.firebase.iid.FirebaseInstanceId
import com.bratevio.learnifieruser.BuildConfig
import com.bratevio.learnifieruser.auth.domain.service.AuthService
import com.bratevio.learnifieruser.auth.formAcademyDomain
import com.bratevio.learnifieruser.common.base.BaseFragmentWithoutPresenter
import com.bratevio.learnifieruser.common.utils.CALLBACK
import com.bratevio.learnifieruser.common.utils.LEFT
import com.bratevio.learnifieruser.common.utils.LINK
import com.bratevio.learnifieruser.common.utils.MIDDLE
import com.bratevio.learnifieruser.common.utils.RIGHT
import com.bratevio.learnifieruser.common.utils.disposeOf
import com.bratevio.learnifieruser.data.service.IS_CALLBACK_LEFT
import com.bratevio.learnifieruser.data.service.IS_CALLBACK_MIDDLE
import com.bratevio.learnifieruser.data.service.IS_CALLBACK_RIGHT
import com.bratevio.learnifieruser.data.service.IS_LEFT_ENABLED
import com.bratevio.learnifieruser.data.service.IS_MIDDLE_ENABLED
import com.bratevio.learnifieruser.data.service.IS_RIGHT_ENABLED
import com.bratevio.learnifieruser.data.service.JS_CODE_LEFT
import com.bratevio.learnifieruser.data.service.JS_CODE_MIDDLE
import com.bratevio.learnifieruser.data.service.JS_CODE_RIGHT
import com.bratevio.learnifieruser.data.service.LAST_URL_LEFT
import com.bratevio.learnifieruser.data.service.LAST_URL_MIDDLE
import com.bratevio.learnifieruser.data.service.LAST_URL_RIGHT
import com.bratevio.learnifieruser.data.service.NOTIFICATIONS_COUNT
import com.bratevio.learnifieruser.data.service.ROOT_URL_LEFT
import com.bratevio.learnifieruser.data.service.ROOT_URL_MIDDLE
import com.bratevio.learnifieruser.data.service.ROOT_URL_RIGHT
import com.bratevio.learnifieruser.domain.service.SessionManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import org.koin.android.ext.android.inject

/**
 * Fragment hosting the academy site; most of its state is per-tab data (root URL, script, callback
 * flag) kept both in fields and in SharedPreferences so it survives restarts.
 */
@SuppressLint("SetJavaScriptEnabled")
class MainWebViewFragment : BaseFragmentWithoutPresenter<FragmentMainWebViewBinding>() {

    private val sessionManager: SessionManager by inject()
    private val authService: AuthService by inject()
    private val sharedPreferences: SharedPreferences by inject()
    private val coordinator: RootCoordinator by inject()

    /**
     * Base of the academy site, used for cookies, the default tab URLs and reloads after relogin;
     * set in onCreate before any tab URL is built from it.
     */
    private lateinit var rootUrl: String

    /** The page that RootCoordinator last landed on, opened once instead of the root. */
    private var contentUrl = ""

    /**
     * Name under which the bridge object is exposed to page scripts, so the page calls
     * window.Android.setButtonAction(...) and the like.
     */
    private val javascriptInterfaceName = "Android"

    private val javaScriptInterfaceExecutor = JavaScriptInterfaceExecutor()

    /**
     * Upload request the page is waiting on; it is answered and cleared in onActivityResult, or
     * answered with null when a newer chooser replaces it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Request code for the file chooser; onActivityResult matches it only while filePathCallback
     * is set.
     */
    private var REQ_CODE_IMAGE_PICK = 0
    private var reloginDisposable: Disposable? = null

    private var logoutDisposable: Disposable? = null
    private var deviceTokenDisposable: Disposable? = null
    private lateinit var cookieManager: CookieManager
    /**
     * Nullable cast, so bridge calls and badge updates do nothing when the host is not a
     * MainActivity or the fragment is detached.
     */
    private val mainActivity by lazy {
        activity as? MainActivity
    }

    /**
     * Assigned in initChromeClient, which runs only inside loadPage in onViewCreated; onBackPress
     * reads it.
     */
    private lateinit var chromeClient: VideoEnabledWebChromeClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootUrl = sessionManager.getAcademyUrl()
        // The landed page is read and removed right away, so it is opened on this start only and
        // later starts go to the root.
        contentUrl = sharedPreferences.getString("contentUrl", "").toString()
        sharedPreferences.edit { remove("contentUrl") }
        // Without a token session (the site's own sign-in), the academy is the landed page's.
        if (rootUrl.isEmpty() && contentUrl.isNotEmpty()) rootUrl = formAcademyDomain(contentUrl)

        // Each tab's last visited URL, saved by onPageFinished, takes priority as that tab's root;
        // an empty value falls back to the stored ROOT_URL key, then to createBaseTabUrl.
        lastUrlLeft =
            sharedPreferences.getString(LAST_URL_LEFT, "").toString()
        lastUrlMiddle =
            sharedPreferences.getString(LAST_URL_MIDDLE, "").toString()
        lastUrlRight =
            sharedPreferences.getString(LAST_URL_RIGHT, "").toString()

        rootUrlLeft = if (lastUrlLeft.isNullOrEmpty()) {
            // The left tab's default comes from this fragment's own tag, which must be one of the
            // three RootNavigator tags or createBaseTabUrl throws; rootUrl has to be final by now
            // because the default is built from it.
            sharedPreferences.getString(ROOT_URL_LEFT, createBaseTabUrl(tag!!))
                .toString()
        } else lastUrlLeft
        rootUrlMiddle = if (lastUrlMiddle.isNullOrEmpty()) {
            sharedPreferences.getString(ROOT_URL_MIDDLE, createBaseTabUrl(RootNavigator.TAG_FRAGMENT_NOTIFICATIONS))
                .toString()
        } else lastUrlMiddle
        rootUrlRight = if (lastUrlRight.isNullOrEmpty()) {
            sharedPreferences.getString(ROOT_URL_RIGHT, createBaseTabUrl(RootNavigator.TAG_FRAGMENT_SETTINGS))
                .toString()
        } else lastUrlRight

        // Stored scripts and callback flags decide whether a tab click runs JavaScript or loads
        // that tab's URL; both start empty or false until the page calls setButtonAction.
        jsCodeLeft = sharedPreferences.getString(JS_CODE_LEFT, "").toString()
        jsCodeMiddle = sharedPreferences.getString(JS_CODE_MIDDLE, "").toString()
        jsCodeRight = sharedPreferences.getString(JS_CODE_RIGHT, "").toString()

        isCallbackLeft = sharedPreferences.getBoolean(IS_CALLBACK_LEFT, false)
        isCallbackMiddle = sharedPreferences.getBoolean(IS_CALLBACK_MIDDLE, false)
        isCallbackRight = sharedPreferences.getBoolean(IS_CALLBACK_RIGHT, false)

        // Restores the last unread count so the badge can show before the page reports a new
        // value.
        notificationsCount = sharedPreferences.getInt(NOTIFICATIONS_COUNT, 0)

        // Sends the push token to the server on each creation of the fragment.
        refetchAndSendToken()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = super.onCreateView(inflater, container, savedInstanceState)
        // The WebView is set up here, but its clients are attached only later in loadPage, after
        // the cookies are in place.
        viewBinding!!.webView.apply {
            // Pages served over HTTPS may not load HTTP subresources.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.setAppCacheEnabled(true)
            settings.setAppCachePath(context.cacheDir.path)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            // Exposes only the @JavascriptInterface methods of the executor to page scripts.
            addJavascriptInterface(
                javaScriptInterfaceExecutor,
                javascriptInterfaceName
            )
            // Scrolling down hides the bottom navigation and scrolling up or staying still shows
            // it again.
            setOnScrollChangedCallback { _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY)
                    (activity as MainActivity).showBottomNavigationView(false)
                else
                    (activity as MainActivity).showBottomNavigationView(true)
            }
        }
        cookieManager = CookieManager.getInstance()
        // Lets pages from other hosts inside the WebView set and send their cookies.
        cookieManager?.setAcceptThirdPartyCookies(viewBinding!!.webView, true)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cache and history are cleared on each view creation, so back navigation starts from the
        // first page loaded here.
        viewBinding!!.webView.clearCache(true)
        viewBinding!!.webView.clearHistory()
        val firstCookies = sessionManager.getCookies()
        val sessionCookies = sessionManager.getSessionCookies()
        // Puts the saved cookies back and loads the page; it runs as the callback of
        // removeAllCookies, so the asynchronous clear cannot wipe cookies set after it.
        val loadPage = ValueCallback<Boolean> {
            // Each stored header is set once whole and once per ';'-separated piece, so with "a=1;
            // Path=/" both the whole header and "a=1" and " Path=/" are passed to setCookie.
            firstCookies.headers.forEach { header ->
                cookieManager?.setCookie(rootUrl, header)
                header.split(";").forEach { cookie ->
                    cookieManager?.setCookie(rootUrl, cookie)
                }
            }

            // Session cookies saved by onPageFinished are set whole, one entry per stored value.
            sessionCookies.headers.forEach { header ->
                cookieManager?.setCookie(rootUrl, header)
            }

            initChromeClient()
            initWebViewClient()
            // The one-time landed page wins over the root URL; the same callback then shows the
            // badge from the restored unread count.
            viewBinding!!.webView.loadUrl(if (contentUrl.isNotEmpty()) contentUrl else "$rootUrl")
            handleNotifications(notificationsCount)
        }
        // With no session cookies to put back, the cookies that the site set stay.
        if (firstCookies.headers.isEmpty() && sessionCookies.headers.isEmpty()) loadPage.onReceiveValue(false)
        else cookieManager?.removeAllCookies(loadPage)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the WebView's back/forward list with the fragment state; onViewStateRestored hands
        // it back.
        viewBinding!!.webView.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let { viewBinding!!.webView.restoreState(it) }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the WebView's processing along with the fragment and resumes it in onResume.
        viewBinding!!.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding!!.webView.onResume()
    }

    override fun onDestroyView() {
        // Stops pending logout, relogin and token requests, so their callbacks do not run against
        // a destroyed view.
        logoutDisposable?.let { it.disposeOf() }
        reloginDisposable?.let { it.disposeOf() }
        deviceTokenDisposable?.dispose()
        super.onDestroyView()
    }

    /**
     * Returns true when the back press was handled here and false when the caller should handle
     * it, which happens on a tab root page.
     */
    override fun onBackPress(): Boolean {
        var result = true
        // A hidden fragment keeps the default true and does nothing.
        if (isVisible) {
            val webView = viewBinding!!.webView
            val currentUrl = webView.url
            // On a tab root URL, as matched by isRootUrlForTab, the WebView does not go back and
            // false is returned.
            if (isRootUrlForTab(currentUrl.orEmpty())) {
                result = false
            } else {
                // In a fullscreen video, back only leaves the fullscreen; the page stays.
                if (!chromeClient.onBackPressed()) {
                    // goBack does nothing when the WebView has no history, and true is still
                    // returned.
                    viewBinding!!.webView.goBack()
                    result = true
                }
            }
        }
        return result
    }

    /**
     * Builds the chrome client that moves video into the activity's video_container when
     * fullscreen, and attaches it to the WebView.
     */
    private fun initChromeClient() {
        val activity = activity as MainActivity
        val videoViewContainer =
            activity.findViewById<View>(R.id.video_container) as FrameLayout
        val webContentContainer =
            activity.findViewById<View>(R.id.web_content_container) as ConstraintLayout

        chromeClient = object : VideoEnabledWebChromeClient(
            videoViewContainer,
            webContentContainer
        ) {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                // A chooser still waiting gets null before the new callback replaces it, so the
                // page is not left waiting on an unanswered request.
                this@MainWebViewFragment.filePathCallback?.onReceiveValue(null)
                this@MainWebViewFragment.filePathCallback = filePathCallback
                createUploadFilePickerIntent()
                // Returning true tells the WebView this app will answer filePathCallback, which
                // onActivityResult does.
                return true
            }
        }
        chromeClient.setOnToggledFullscreen(object :
            VideoEnabledWebChromeClient.ToggledFullscreenCallback {
            // Entering fullscreen hides the normal content and turns the screen to landscape;
            // leaving it restores the content and portrait.
            override fun toggledFullscreen(fullscreen: Boolean) {
                val activity = activity as MainActivity
                val normalView =
                    activity.findViewById<ConstraintLayout>(R.id.web_content_container)
                if (fullscreen) {
                    normalView!!.visibility = View.GONE
                    changeToLandscape()
                } else {
                    normalView!!.visibility = View.VISIBLE
                    changeToPortrait()
                }
            }
        })
        viewBinding!!.webView.webChromeClient = chromeClient
    }

    /**
     * Clears the keep-screen-on flag, shows the system UI again and locks the activity to
     * portrait.
     */
    private fun changeToPortrait() {
        val window = activity!!.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Keeps the screen on and dims the system bars while a fullscreen video plays, then locks the
     * activity to landscape.
     */
    private fun changeToLandscape() {
        val window = activity!!.window
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a result for the chooser while an upload is pending goes to the page; any other
        // result goes to the superclass.
        if (requestCode == REQ_CODE_IMAGE_PICK && this.filePathCallback != null) {
            // A cancelled or empty pick hands the page null, which means no file was chosen.
            val uri =
                if (resultCode == Activity.RESULT_OK) data?.dataString?.let { Uri.parse(it) } else null
            // The page gets at most one file: the single URI of the returned intent, wrapped in a
            // one-element array.
            this.filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
            // Cleared so a later chooser does not answer a callback that was already used.
            this.filePathCallback = null
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Requests the current Firebase instance ID and, when it is available, sends its token to the
     * server.
     */
    private fun refetchAndSendToken() {
        val instanceId = FirebaseInstanceId.getInstance()
        instanceId.instanceId.addOnCompleteListener { task ->
            // A failed task has no result to read; no token is sent then.
            val deviceToken = if (task.isSuccessful) task.result?.token else null
            deviceToken?.let {
                // Both handlers are empty, so a failed send is dropped without retry or message.
                deviceTokenDisposable = authService.sendToken(it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({}, {})
            }
        }
    }

    private fun initWebViewClient() {
        viewBinding!!.webView.apply {
            // Decides for each navigation whether it stays in the WebView, leaves the app or is
            // handled natively.
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                    // Any URL containing "logout" is stopped; the server logout runs first and the
                    // SSO login screen opens only after it completes.
                    if (url!!.contains("logout")) {
                        webView!!.stopLoading()
                        logoutDisposable =
                            authService
                                .logout()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(io.reactivex.functions.Action {
                                    coordinator.goToSSOLogin()
                                })
                        return true
                    } else return if (!isAcademyUrl(url!!)) {
                        createViewDataIntent(url!!)
                        return true
                    } else {
                        // A quiz URL that also contains "leave" goes back in history instead of
                        // loading, and other academy URLs load in the WebView because false is
                        // returned.
                        if (url!!.contains("quiz") && url!!.contains("leave")) {
                            viewBinding!!.webView.goBack()
                            return true
                        }
                        return false
                    }
                }

                override fun onReceivedHttpError(
                    webView: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    super.onReceivedHttpError(webView, request, errorResponse)
                    // A 401 on any request, including a subresource, hides the WebView and tries
                    // to sign in again; onPageFinished makes the WebView visible later.
                    if (errorResponse != null && errorResponse.statusCode == 401) {
                        webView!!.visibility = View.GONE
                        webView!!.stopLoading()
                        tryRelogin()
                    }
                }

                override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(webView, url, favicon)
                    if (url!!.contains("login") && url.contains("redirect")) {
                    }
                    // A URL containing "project" makes the activity switch to its main tab.
                    if (url.contains("project")) {
                        (activity as MainActivity).switchToMainTab()
                    }
                    viewBinding?.progress?.visibility = View.VISIBLE
                }

                override fun onPageFinished(webView: WebView?, url: String?) {
                    super.onPageFinished(webView, url)
                    // Saves the cookies for the finished URL; "a=1; b=2" becomes the set {"a=1",
                    // "b=2"}, which onViewCreated puts back as session cookies next time.
                    cookieManager?.getCookie(url)?.let { cookie ->
                        if (cookie.isNotEmpty()) {
                            val cookies = cookie.split("; ").toSet()
                            sessionManager.saveSessionCookie(cookies)
                        }
                    }
                    viewBinding?.progress?.visibility = View.GONE

                    // Records the finished URL as the last URL of the selected tab, and onCreate
                    // later uses it as that tab's root.
                    when (mainActivity!!.getSelectedBottomTabId()) {
                        R.id.menu_item_left -> {
                            sharedPreferences.edit {
                                putString(LAST_URL_LEFT, url)
                            }
                        }
                        R.id.menu_item_middle -> {
                            sharedPreferences.edit {
                                putString(LAST_URL_MIDDLE, url)
                            }
                        }
                        R.id.menu_item_right -> {
                            sharedPreferences.edit {
                                putString(LAST_URL_RIGHT, url)
                            }
                        }
                    }
                    // The WebView is shown again unless the URL has both "login" and "redirect".
                    if (!url!!.contains("login") || !url.contains("redirect")) {
                        webView!!.visibility = View.VISIBLE
                    }
                }
            }
            // The user agent comes from a string resource formatted with a fixed app version.
            settings.userAgentString =
                getString(R.string.user_agent, "0.8.6")
            // Downloads are not handled in the WebView but handed to another app as a view intent.
            viewBinding!!.webView.setDownloadListener { url, _, _, _, _ ->
                createViewDataIntent(url)
            }
        }
    }


    /**
     * Matches the URL's host against the academy domain and its subdomains, or exactly against
     * rootUrl's host; a URL without a host returns false.
     */
    private fun isAcademyUrl(url: String): Boolean {
        val host = Uri.parse(url).host ?: return false
        val domain = sessionManager.getAcademyDomain()
        val academyHost = Uri.parse(rootUrl).host
        // With domain "acad.example", "acad.example" and "x.acad.example" match and
        // "myacad.example" does not; an empty domain skips this test.
        return (domain.isNotEmpty() &&
                (host.equals(domain, ignoreCase = true) ||
                        host.endsWith(".$domain", ignoreCase = true))) ||
                (academyHost != null && host.equals(academyHost, ignoreCase = true))
    }

    /**
     * Opens the URL in whichever app handles ACTION_VIEW for it.
     */
    private fun createViewDataIntent(url: String) {
        val viewIntent = Intent(Intent.ACTION_VIEW)
        viewIntent.data = Uri.parse(url)
        startActivity(viewIntent)
    }

    /**
     * Offers a system chooser for any openable file type; the result comes back in
     * onActivityResult with REQ_CODE_IMAGE_PICK.
     */
    private fun createUploadFilePickerIntent() {
        val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT);

        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
        contentSelectionIntent.type = "*/*"
        val chooserIntent = Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Choose file");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOfNulls<Intent>(0));
        startActivityForResult(chooserIntent, REQ_CODE_IMAGE_PICK)
    }

    /**
     * True when the URL ends in one of the three tab root paths; prod expects the "/app" prefix,
     * for example ".../app/settings", and other flavours accept ".../settings".
     */
    private fun isRootUrlForTab(url: String): Boolean {
        return if (BuildConfig.FLAVOR == "prod") (url.endsWith("/app/learner/courses") ||
                url.endsWith("/app/notifications") ||
                url.endsWith("/app/settings"))
        else (url.endsWith("/learner/courses") ||
                url.endsWith("/notifications") ||
                url.endsWith("/settings"))
    }

    override fun resLayoutId(): Int = R.layout.fragment_main_web_view

    /**
     * Runs the stored script when the page put this tab in callback mode, otherwise loads the
     * tab's root URL.
     */
    fun onLeftTabClick() {
        if (isCallbackLeft) {
            javaScriptInterfaceExecutor.executeJSCallback(jsCodeLeft)
        } else viewBinding!!.webView.loadUrl("$rootUrlLeft")
    }

    fun onMiddleTabClick() {
        if (isCallbackMiddle) {
            javaScriptInterfaceExecutor.executeJSCallback(jsCodeMiddle)
        } else viewBinding!!.webView.loadUrl("$rootUrlMiddle")
    }

    fun onRightTabClick() {
        if (isCallbackRight) {
            javaScriptInterfaceExecutor.executeJSCallback(jsCodeRight)
        } else viewBinding!!.webView.loadUrl("$rootUrlRight")
    }

    private fun createBaseTabUrl(tag: String): String {
        return when (tag) {
            RootNavigator.TAG_FRAGMENT_MAIN ->
                if (BuildConfig.FLAVOR == "prod") "$rootUrl/app/learner/courses"
                else "$rootUrl"
            RootNavigator.TAG_FRAGMENT_NOTIFICATIONS ->
                if (BuildConfig.FLAVOR == "prod") "$rootUrl/app/notifications"
                else "$rootUrl" + "notifications"
            RootNavigator.TAG_FRAGMENT_SETTINGS ->
                if (BuildConfig.FLAVOR == "prod") "$rootUrl/app/settings"
                else "$rootUrl" + "settings"
            else -> throw IllegalStateException("unexpected root url!")
        }
    }

    /**
     * Turns the JSON from a bridge call into an Action; LoganSquare throws IOException on
     * malformed JSON, so the bridge methods declare it too.
     */
    @Throws(IOException::class)
    private fun parseJsonObject(string: String): Action? {
        return LoganSquare.parse(string, Action::class.java)
    }

    /**
     * Object exposed to page scripts under javascriptInterfaceName; it stores the page's tab
     * settings and forwards them to the activity.
     */
    inner class JavaScriptInterfaceExecutor {

        @JavascriptInterface
        @Throws(IOException::class)
        fun setButtonStyle(json: String) {
            // Stores whether the named button is enabled and updates the navigation; the enabled
            // value must be present in the JSON, and an unknown button name saves nothing.
            val jsonObj = parseJsonObject(json)
            jsonObj?.let { action ->
                sharedPreferences.edit {
                    when (action.button) {
                        RIGHT -> {
                            putBoolean(IS_RIGHT_ENABLED, action.enabled!!)
                        }
                        LEFT -> {
                            putBoolean(IS_LEFT_ENABLED, action.enabled!!)
                        }
                        MIDDLE -> {
                            putBoolean(IS_MIDDLE_ENABLED, action.enabled!!)
                        }
                    }
                }
                mainActivity?.let {
                    it.setBottomNavigationButtonEnabled(action.button!!, action.enabled!!)
                }
            }
        }

        @JavascriptInterface
        @Throws(IOException::class)
        fun setHighlightedButton(json: String) {
            // Marks the named bottom navigation button as selected; the button name must be
            // present in the JSON.
            val jsonObj = parseJsonObject(json)
            jsonObj?.let { action ->
                mainActivity?.let { it.setBottomNavigationButtonSelected(jsonObj.button!!) }
            }
        }

        @JavascriptInterface
        @Throws(IOException::class)
        fun setButtonAction(json: String) {
            // A LINK action turns the tab to loading a URL, and a CALLBACK action turns it to
            // running the event as JavaScript; each choice is saved so it survives a restart.
            val jsonObj = parseJsonObject(json)
            jsonObj?.let { action ->
                when (action.type) {
                    LINK -> {
                        when (action.button) {
                            LEFT -> {
                                isCallbackLeft = false
                                sharedPreferences.edit {
                                    putBoolean(IS_CALLBACK_LEFT, false)
                                    // A LINK action without a link keeps the tab's current root
                                    // URL and still leaves callback mode.
                                    putString(ROOT_URL_LEFT, action.link ?: rootUrlLeft)
                                }
                                rootUrlLeft = action.link ?: rootUrlLeft
                            }
                            MIDDLE -> {
                                isCallbackMiddle = false
                                sharedPreferences.edit {
                                    putBoolean(IS_CALLBACK_MIDDLE, false)
                                    putString(ROOT_URL_MIDDLE, action.link ?: rootUrlMiddle)
                                }
                                rootUrlMiddle = action.link ?: rootUrlMiddle
                            }
                            RIGHT -> {
                                isCallbackRight = false
                                sharedPreferences.edit {
                                    putBoolean(IS_CALLBACK_RIGHT, false)
                                    putString(ROOT_URL_RIGHT, action.link ?: rootUrlRight)
                                }
                                rootUrlRight = action.link ?: rootUrlRight
                            }
                        }
                    }
                    CALLBACK -> {
                        when (action.button) {
                            LEFT -> {
                                isCallbackLeft = true
                                sharedPreferences.edit {
                                    putBoolean(IS_CALLBACK_LEFT, true)
                                    // The event is stored as its string form and later passed as
                                    // script to evaluateJavascript on a tab click.
                                    putString(JS_CODE_LEFT, action.event.toString())
                                }
                                jsCodeLeft = action.event.toString()
                            }
                            MIDDLE -> {
                                isCallbackMiddle = true
                                sharedPreferences.edit {
                                    putBoolean(IS_CALLBACK_MIDDLE, true)
                                    putString(JS_CODE_MIDDLE, action.event.toString())
                                }
                                jsCodeMiddle = action.event.toString()
                            }
                            RIGHT -> {
                                isCallbackRight = true
                                sharedPreferences.edit {
                                    putBoolean(IS_CALLBACK_RIGHT, true)
                                    putString(JS_CODE_RIGHT, action.event.toString())
                                }
                                jsCodeRight = action.event.toString()
                            }
                        }
                    }
                }
            }
        }

        @JavascriptInterface
        @Throws(IOException::class)
        fun setUnreadNotifications(json: String) {
            val jsonObj = parseJsonObject(json)
            jsonObj?.let { action ->
                sharedPreferences.edit {
                    // A missing unread value counts as 0, which hides the badge.
                    putInt(NOTIFICATIONS_COUNT, action.unread ?: 0)
                }
                handleNotifications(action.unread ?: 0)
            }
        }

        fun executeJSCallback(script: String) {
            viewBinding!!.webView.evaluateJavascript(script, null)
        }
    }

    /**
     * Shows the badge for positive counts, capped at 999, so 1500 shows as 999; zero or negative
     * hides it.
     */
    private fun handleNotifications(notificationsCount: Int) {
        if (notificationsCount > 0) {
            mainActivity?.showNotificationBadge(
                if (notificationsCount > 999) 999 else notificationsCount,
                true
            )
        } else {
            mainActivity?.showNotificationBadge(0, false)
        }
    }

    private fun fallbackToLoginScreen() {
        // The academy domain is read as the call's argument before clearSession runs, and then the
        // session and all cookies are removed.
        coordinator.showSignIn(sessionManager.getAcademyDomain())
        sessionManager.clearSession()
        cookieManager.removeAllCookies { }
    }

    /**
     * With a stored auth token, asks the server to sign in again and reloads; with a blank token,
     * or when relogin fails, returns to the sign-in screen.
     */
    private fun tryRelogin() {
        if (sessionManager.getAuthToken().isNotBlank()) {
            reloginDisposable =
                authService
                    .relogin()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(io.reactivex.functions.Action {
                        val firstCookies = sessionManager.getCookies()
                        // As in onViewCreated, the saved cookies are set only after the clear
                        // finishes, and the academy root is loaded instead of the page that
                        // failed.
                        cookieManager.removeAllCookies {
                            firstCookies.headers.forEach { header ->
                                cookieManager?.setCookie(rootUrl, header)
                                header.split(";").forEach { cookie ->
                                    cookieManager?.setCookie(rootUrl, cookie)
                                }
                            }
                            viewBinding!!.webView.loadUrl(rootUrl)
                        }
                    }, io.reactivex.functions.Consumer {
                        // A refused relogin ends the session and asks for the credentials again.
                        fallbackToLoginScreen()
                    })
        } else {
            fallbackToLoginScreen()
        }
    }
}
