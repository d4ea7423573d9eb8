/*
 * Runs the password step of an SSO login. It parses a RealmsResponse from the "json" argument and
 * hands it to the presenter along with the host activity. It then looks up its views and routes
 * typing, keyboard actions and clicks to the presenter. The Next button's state is recomputed from
 * the current password length. The presenter calls back through showError, which hides the Next
 * progress bar and shows the message. Views are found through mView, so onCreateView must have run
 * before onViewCreated.
 */
package com.bratevio.learnifieruser.auth.ui.sso_login.enter_password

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
import com.bratevio.learnifieruser.data.remote.entity.dto.responce.RealmsResponse

import org.koin.android.ext.android.inject

class SSOLoginEnterPasswordFragment : Fragment(),
    SSOLoginEnterPasswordPresenter.SSOLoginEnterPasswordPresenterListener {

    /**
     * Called by the presenter when a login attempt fails. It hides the progress bar, shows the
     * error view and sets its text. If the error view was not found, the message is silently
     * dropped.
     */
    override fun showError(errorMessage: String) {
        SSOLoginService.showNextButtonProgressBar(nextButtonProgressBar, false)
        showError()
        error?.text = errorMessage
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_sso_enter_password, container, false)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument bundle or key becomes the string "null", because toString() is
        // applied to a nullable value. That string is then passed to the converter.
        presenter.setJson(
            SSOLoginService.convertObjectFromJson(arguments?.getString("json").toString(), RealmsResponse::class.java))
        presenter.setFragmentActivity(activity)
        initViews()
        initListeners()
        // Starts the button at length 0, the same state the text watcher produces for an empty
        // field.
        SSOLoginService.setStateNextButton(nextButton, 0)
    }

    override fun onResume() {
        super.onResume()
        // The system calls onConfigurationChanged only on an actual change. Calling it here
        // reapplies the orientation-dependent layout every time the fragment resumes.
        onConfigurationChanged(resources.configuration)
    }

    private fun initViews() {
        // get all the views
        userEmail = mView?.findViewById(R.id.tv_user_email)
        // The email comes from the presenter, so setJson must have been called first, as
        // onViewCreated does.
        userEmail?.text = presenter.getEmail()
        nextButton = mView?.findViewById(R.id.btn_next)
        nextButtonProgressBar = mView?.findViewById(R.id.pb_next)
        backButton = mView?.findViewById(R.id.btn_back)
        editText = mView?.findViewById(R.id.et_password)
        error = mView?.findViewById(R.id.tv_incorrent_email)
        privacy = mView?.findViewById(R.id.tv_privacy)
        termsAndConditions = mView?.findViewById(R.id.tv_terms)
        helpWithLogin = mView?.findViewById(R.id.tv_help_with_login)
        SSOLoginService.showNextButtonProgressBar(nextButtonProgressBar, false)
    }

    private fun initListeners() {
        editText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each edit passes the new length. For example, typing the first character passes
                // 1 and clearing the field passes 0.
                SSOLoginService.setStateNextButton(nextButton, s.toString().length)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nothing to do here
            }

            override fun afterTextChanged(s: Editable?) {
                // nothing to do here
            }
        })

        editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The keyboard Done action submits only when the field is non-blank, so an entry
                // of only spaces does nothing.
                if (!editText?.text.toString().isBlank()) {
                    nextButton?.performClick()
                }
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            false
        }

        backButton?.setOnClickListener {
            presenter.handleBack()
        }

        nextButton?.setOnClickListener {
            // The fragment passes itself so the presenter can call showError. The password is sent
            // as typed, without trimming.
            presenter.handleNext(nextButtonProgressBar, editText?.text.toString(), this@SSOLoginEnterPasswordFragment)
        }

        privacy?.setOnClickListener {
            presenter.handlePrivacy()
        }

        termsAndConditions?.setOnClickListener {
            presenter.handleTermsAndConditions()
        }

        helpWithLogin?.setOnClickListener {
            presenter.handleHelpWithLogin()
        }
    }

    private fun showError() {
        error?.visibility = View.VISIBLE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        SSOLoginService.onDeviceRotate(mView, newConfig, resources!!)
    }

    /**
     * Resolved lazily by Koin on first access.
     */
    private val presenter: SSOLoginEnterPasswordPresenter by inject()

    // declaring all the views
    private var mView: View? = null
    private var userEmail: TextView? = null
    private var nextButton: Button? = null
    private var nextButtonProgressBar: ProgressBar? = null
    private var backButton: Button? = null
    private var editText: EditText? = null
    private var error: TextView? = null
    private var privacy: TextView? = null
    private var termsAndConditions: TextView? = null
    private var helpWithLogin: TextView? = null
}
