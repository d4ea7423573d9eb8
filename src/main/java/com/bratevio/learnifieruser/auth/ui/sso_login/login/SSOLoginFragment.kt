/*
 * Email-entry screen of SSO login. It inflates its layout, finds its views and forwards taps to an
 * injected SSOLoginPresenter. The presenter reports back through the showError and hideError
 * methods implemented here. The next button's state follows the length of the entered text, and
 * the Done key clicks the button when the text is not blank. Orientation-dependent layout is
 * reapplied on each resume and each configuration change.
 */
package com.bratevio.learnifieruser.auth.ui.sso_login.login

import android.content.res.Configuration
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import com.bratevio.learnifieruser.auth.R
import com.bratevio.learnifieruser.auth.data.service.SSOLoginService

import org.koin.android.ext.android.inject

class SSOLoginFragment : Fragment(), SSOLoginPresenter.LoginPresenterListener {

    /**
     * Koin resolves the presenter lazily, on first access.
     */
    private val presenter by inject<SSOLoginPresenter>()

    /**
     * Root view kept from onCreateView. initViews searches it, so it must be set before initViews
     * runs.
     */
    private var mView: View? = null
    private var nextButton: Button? = null
    private var nextButtonProgressBar: ProgressBar? = null
    private var editText: EditText? = null
    private var privacy: TextView? = null
    private var aboutThisApp: TextView? = null
    private var error: TextView? = null

    /**
     * The text is set before the error view is made visible.
     */
    override fun showError(errorMessage: String) {
        error?.text = errorMessage
        showError(true)
    }

    override fun hideError() {
        showError(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_sso_login, container, false)
        return mView
    }

    /**
     * Views must be found before listeners are attached. The progress bar is then hidden and the
     * button state set for length 0, matching the empty field.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
        SSOLoginService.showNextButtonProgressBar(nextButtonProgressBar, false)
        SSOLoginService.setStateNextButton(nextButton, 0)

    }

    override fun onResume() {
        super.onResume()
        // Applies the rotation layout on every resume, not only when the configuration changes.
        onConfigurationChanged(resources.configuration)
    }

    private fun initViews() {
        nextButton = mView?.findViewById(R.id.btn_next)
        nextButtonProgressBar = mView?.findViewById(R.id.pb_next)
        editText = mView?.findViewById(R.id.et_email)
        privacy = mView?.findViewById(R.id.tv_privacy)
        aboutThisApp = mView?.findViewById(R.id.tv_about_this_app)
        error = mView?.findViewById(R.id.tv_login_error)
    }

    private fun initListeners() {
        nextButton?.setOnClickListener {
            // Passes the fragment as the listener, so the presenter's results come back to
            // showError or hideError.
            presenter.handleNext(editText?.text.toString(), nextButtonProgressBar, this)
        }

        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button state is recomputed from the character count on every edit; for
                // example, "a@b" passes 3.
                SSOLoginService.setStateNextButton(nextButton, s.toString().length)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) if (!editText?.text.toString().isBlank()) nextButton?.performClick()
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            false
        }

        privacy?.setOnClickListener { presenter.handlePrivacy() }
        aboutThisApp?.setOnClickListener { presenter.handleAboutThisApp() }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden error takes no space in the layout.
     */
    private fun showError(isNeedShow: Boolean) {
        error?.visibility = if (isNeedShow) View.VISIBLE else View.GONE
    }

    /**
     * Passes the hint's top-margin dimension for this first screen to the shared rotation helper.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        SSOLoginService.onDeviceRotate(
            mView,
            newConfig,
            resources,
            R.dimen.ixtaza_sso_login_hint_margin_top_first_screen
        )
    }
}
