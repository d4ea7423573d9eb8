/*
 * Lets the user choose a realm from an autocomplete dropdown, filled with realm names from the
 * injected presenter. The screen passes back, next, privacy and about clicks on to that presenter.
 * The presenter calls back through the listener interface to show or hide an error label. In
 * onViewCreated, the presenter gets the parsed "json" argument and the activity before any view
 * reads the email, editability or realm list from it. Listeners are wired after that, and the next
 * button starts in its zero-length state. The rotation layout is reapplied on every resume.
 */
package com.bratevio.learnifieruser.auth.ui.sso_login.select_realm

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
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.bratevio.learnifieruser.auth.R
import com.bratevio.learnifieruser.auth.data.service.SSOLoginService
import com.bratevio.learnifieruser.data.remote.entity.dto.responce.RealmsResponse

import org.koin.android.ext.android.inject

class SSOLoginSelectRealmFragment : Fragment(), SSOLoginSelectRealmPresenter.SSOLoginSelectRealmPresenterListener {
    /**
     * Koin resolves this lazily, on its first use in onViewCreated.
     */
    private val presenter: SSOLoginSelectRealmPresenter by inject()

    /**
     * Keeps the inflated root so that initViews can look up child views after onCreateView
     * returns.
     */
    private var mView: View? = null
    private var editText: AutoCompleteTextView? = null
    private var editTextAdapter: ArrayAdapter<String>? = null
    private var userEmail: TextView? = null
    private var arrow: ImageView? = null
    private var error: TextView? = null
    private var privacy: TextView? = null
    private var aboutThisApp: TextView? = null
    private var nextButton: Button? = null
    private var nextButtonProgressBar: ProgressBar? = null
    private var backButton: Button? = null


    /**
     * Makes the error label visible and then sets its text.
     */
    override fun showError(errorMessage: String) {
        showError(true)
        error?.text = errorMessage
    }

    override fun hideError() {
        showError(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_sso_select_realm, container, false)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This has to run before initViews, which reads the email, editability and realm list from
        // the presenter.
        presenter.setJson(SSOLoginService.convertObjectFromJson(arguments?.getString("json").toString(), RealmsResponse::class.java))
        presenter.setFragmentActivity(activity)

        initViews()
        initListeners()
        // Passing length 0 gives the same state as an empty field going through onTextChanged.
        SSOLoginService.setStateNextButton(nextButton, 0)
    }

    override fun onResume() {
        super.onResume()
        // Applies the layout for the current configuration each time the screen resumes, not only
        // when a configuration change is delivered.
        onConfigurationChanged(resources.configuration)
    }

    private fun initViews() {
        userEmail = mView?.findViewById(R.id.tv_user_email)
        userEmail?.text = presenter.getEmail()
        nextButton = mView?.findViewById(R.id.btn_next)
        nextButtonProgressBar = mView?.findViewById(R.id.pb_next)
        backButton = mView?.findViewById(R.id.btn_back)
        editText = mView?.findViewById(R.id.et_realm)
        // The presenter decides whether the realm field can be typed into.
        editText?.isEnabled = presenter.isEditTextEnable()
        arrow = mView?.findViewById(R.id.iv_realm_arrow)
        error = mView?.findViewById(R.id.tv_select_realm_error)
        privacy = mView?.findViewById(R.id.tv_privacy)
        aboutThisApp = mView?.findViewById(R.id.tv_about_this_app)

        initSpinner()
        SSOLoginService.showNextButtonProgressBar(nextButtonProgressBar, false)
    }

    /**
     * If there are no realms, no adapter is set and the arrow is hidden. The arrow listener's
     * filter call then does nothing, through its safe calls.
     */
    private fun initSpinner() {
        val data = presenter.getRealms().map { it.name }
        if (data.isNotEmpty()) {
            editTextAdapter = ArrayAdapter(context!!, android.R.layout.simple_dropdown_item_1line, data)
            editText?.setAdapter(editTextAdapter)
        } else {
            arrow?.visibility = View.GONE
        }
    }

    private fun initListeners() {
        arrow?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // When the field has text, filtering with a null constraint resets the
                // ArrayAdapter to its full list. The dropdown then shows every realm instead of
                // only those matching the typed text.
                if (!editText?.text.toString().isNullOrBlank()) {
                    editTextAdapter?.filter?.filter(null)
                }
                editText?.showDropDown()
            }
        })
        editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Empty
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The next button's state follows the current text length. For example, clearing
                // the field passes 0.
                SSOLoginService.setStateNextButton(nextButton, s.toString().length)
            }
        })
        editText?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The Done key with non-blank text acts like pressing next. Returning false leaves
                // the default editor-action handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!editText?.text.toString().isNullOrBlank()) {
                        nextButton?.performClick()
                    }
                }
                return false
            }
        })
        backButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                presenter.handleBack()
            }
        })
        nextButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The fragment passes itself as the listener, so the presenter can show or hide
                // the error label.
                presenter.handleNext(editText?.text.toString(), nextButtonProgressBar, this@SSOLoginSelectRealmFragment)
            }
        })
        privacy?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                presenter.handlePrivacy()
            }
        })
        aboutThisApp?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                presenter.handleAboutThisApp()
            }
        })
    }

    /**
     * GONE removes the label from the layout, so it takes up no space.
     */
    private fun showError(isNeedShow: Boolean) {
        error?.visibility = if (isNeedShow) View.VISIBLE else View.GONE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The service rearranges the root view for the new configuration, using the fragment's
        // resources.
        SSOLoginService.onDeviceRotate(mView, newConfig, resources)
    }
}
