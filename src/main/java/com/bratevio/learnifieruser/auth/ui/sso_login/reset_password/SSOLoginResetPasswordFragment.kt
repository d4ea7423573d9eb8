/*
 * A screen that requests a password reset for one address within a realm. The fragment reads a
 * RealmsResponse from its "json" argument, hands it to the injected presenter and shows the
 * presenter's domain. Each time the text changes, presenter.validateEmail checks it to enable Next
 * and toggle the error label. Next, or Done on the keyboard, passes the text to
 * presenter.handleNextButton with this fragment as the listener. The presenter answers through
 * showMessage, which opens a dialog, or showError, and both hide the progress bar. The
 * orientation-specific layout is reapplied through onDeviceRotate on every resume and on every
 * configuration change.
 */
package com.bratevio.learnifieruser.auth.ui.sso_login.reset_password

import android.app.AlertDialog
import android.content.res.Configuration
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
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
import com.bratevio.learnifieruser.auth.data.service.SSOLoginService.Companion.goBack
import com.bratevio.learnifieruser.auth.data.service.SSOLoginService.Companion.onDeviceRotate
import com.bratevio.learnifieruser.auth.data.service.SSOLoginService.Companion.setStateNextButton
import com.bratevio.learnifieruser.auth.data.service.SSOLoginService.Companion.showNextButtonProgressBar
import com.bratevio.learnifieruser.data.remote.entity.dto.responce.RealmsResponse

import org.koin.android.ext.android.inject

class SSOLoginResetPasswordFragment : Fragment(), SSOLoginResetPasswordPresenter.ResetPasswordPresenterListener{

    private var backButton: Button? = null
    private var nextButton: Button? = null
    private var mView: View? = null
    private var nextButtonProgressBar: ProgressBar? = null
    private var error: TextView? = null
    private var support: TextView? = null
    private var domainName: TextView? = null
    private var editText: EditText? = null
    private val presenter: SSOLoginResetPasswordPresenter by inject()

    override fun showMessage(message: String) {
        showNextButtonProgressBar(nextButtonProgressBar, false)
        showResetPasswordMessage(message)
    }
    /**
     * Implements the listener callback. The showError(true) call inside resolves to the private
     * Boolean overload, not back to this method.
     */
    override fun showError(errorMessage: String) {
        showNextButtonProgressBar(nextButtonProgressBar, false)
        showError(true)
        error?.text = errorMessage
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_sso_reset_password, container, false)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before initViews, which reads presenter.getDomain. A missing argument
        // becomes the text "null" through Kotlin's nullable toString before it is parsed.
        presenter.setJson(SSOLoginService.convertObjectFromJson(arguments?.getString("json").toString(), RealmsResponse::class.java))
        initViews()
        initListeners()
        // Next starts disabled: the invalid branch below also passes 0.
        setStateNextButton(nextButton, 0)
    }

    override fun onResume() {
        super.onResume()
        val config = resources.configuration
        // The current orientation layout is applied on each resume as well, such as on return from
        // another screen, not only when the configuration changes.
        onConfigurationChanged(config)
    }

    private fun initViews() {
        domainName = mView?.findViewById(R.id.tv_domain_name)
        domainName?.text = presenter.getDomain()

        nextButton = mView?.findViewById(R.id.btn_next)
        nextButtonProgressBar = mView?.findViewById(R.id.pb_next)
        backButton = mView?.findViewById(R.id.btn_back)
        editText = mView?.findViewById(R.id.et_email)
        error = mView?.findViewById(R.id.tv_incorrent_email)
        support = mView?.findViewById(R.id.tv_support)

        showNextButtonProgressBar(nextButtonProgressBar, false)
    }

    private fun initListeners(){
        editText?.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Input the presenter accepts enables the Next button. Invalid input shows the error
            // and disables the button.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(presenter.validateEmail(s.toString()))  {
                    setStateNextButton(nextButton, s.toString().length)
                    showError(false)
                }
                else {
                    setStateNextButton(nextButton, 0)
                    showError(true)
                }
            }
        })

        // Done on the keyboard goes through the same path as tapping Next, but only when the field
        // holds an address the presenter accepts.
        editText?.setOnEditorActionListener{_: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE)
            {
                if(presenter.validateEmail(editText?.text.toString())) nextButton?.performClick()
            }
            // Returning false leaves the event unconsumed, so the system still does its default
            // Done handling.
            false
        }

        backButton?.setOnClickListener{
            goBack(activity)
        }

        nextButton?.setOnClickListener{
            // Inside this lambda, this is the fragment, which receives the presenter's showMessage
            // or showError.
            presenter.handleNextButton(editText?.text.toString(), nextButtonProgressBar, this)
        }

        support?.setOnClickListener{
            presenter.handleSupport()
        }
    }

    private fun showResetPasswordMessage(message: String){
        // A platform AlertDialog with a check icon and a fixed title. No buttons are set, so the
        // server's message is its only content.
        val builder = AlertDialog.Builder(context)
        builder.apply {
            setIcon(R.drawable.icon_check)
            setTitle(getString(R.string.request_complete))
            setMessage(message)
        }
        builder.create().show()
    }

    private fun showError(isNeedShow: Boolean){
        // GONE, not INVISIBLE, so the hidden label takes up no layout space.
        error?.visibility = if(isNeedShow) View.VISIBLE else View.GONE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onDeviceRotate(mView, newConfig, resources)
    }

}
