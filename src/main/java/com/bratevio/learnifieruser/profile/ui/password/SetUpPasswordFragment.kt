/*
 * Password set-up screen that turns field edits and button taps into MVI intents for the presenter
 * and draws each state it returns. Both password fields emit events through a shared transformer.
 * The confirm event also carries the current text of the first field, so both values can be
 * compared. render shows validation failures first and a state error only when validation passes.
 * Each method reads the binding with !!, so it must run after super.onCreateView.
 */
package com.bratevio.learnifieruser.profile.ui.password

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.afterTextChangeEvents
import com.bratevio.learnifieruser.common.base.BaseMviFragment
import com.bratevio.learnifieruser.common.utils.editTextAfterTextChangeTransformer
import com.bratevio.learnifieruser.common.utils.failureToStringRes
import com.bratevio.learnifieruser.domain.ValidationResult
import com.bratevio.learnifieruser.profile.R
import com.bratevio.learnifieruser.profile.databinding.FragmentChangePasswordBinding
import io.reactivex.Observable
import org.koin.android.ext.android.get
import java.util.concurrent.TimeUnit

class SetUpPasswordFragment : BaseMviFragment<FragmentChangePasswordBinding,
        SetUpPasswordView.State,
        SetUpPasswordView,
        SetUpPasswordPresenter>(), SetUpPasswordView {
    override fun resLayoutId() = R.layout.fragment_change_password

    /**
     * A missing arguments bundle or missing key both give false.
     */
    private val forgotPassFlow by lazy { arguments?.getBoolean("forgotPassFlow") ?: false }

    @SuppressLint("CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The same button reads "sign in" in the forgot-password flow and "set password"
        // otherwise.
        viewBinding!!.btnSetPassword.text = if (forgotPassFlow) getString(R.string.sign_in)
        else getString(R.string.set_password)
        return viewBinding!!.root
    }

    /**
     * Emits a single true and then completes.
     */
    override fun observeWebEvents(): Observable<Boolean> = Observable.just(true)

    override fun passwordEnteredIntent(): Observable<SetUpPasswordView.Event.PasswordEntered> {
        return viewBinding!!.etPassword.afterTextChangeEvents()
            .compose(editTextAfterTextChangeTransformer)
            .map { SetUpPasswordView.Event.PasswordEntered(it) }
    }

    override fun confirmPasswordEnteredIntent(): Observable<SetUpPasswordView.Event.ConfirmPasswordEntered> {
        return viewBinding!!.etReTypePassword.afterTextChangeEvents()
            .compose(editTextAfterTextChangeTransformer)
            .map {
                // Pairs the confirm text with the first field's text as it is at that moment.
                SetUpPasswordView.Event.ConfirmPasswordEntered(
                    viewBinding!!.etPassword.text.toString(), it
                )
            }
    }

    override fun setPasswordIntent(): Observable<SetUpPasswordView.Event.SetPassword> {
        // Taps in the first 300 ms after subscription are dropped. For example, a tap at 200 ms is
        // ignored and one at 400 ms is sent.
        return viewBinding!!.btnSetPassword.clicks().skip(300, TimeUnit.MILLISECONDS)
            .map {
                SetUpPasswordView.Event.SetPassword(
                    viewBinding!!.etPassword.text.toString(),
                    viewBinding!!.etReTypePassword.text.toString()
                )
            }
    }

    override fun goToSupportIntent(): Observable<SetUpPasswordView.GoToSupportScreen> {
        return viewBinding!!.tvSupport.clicks().skip(300, TimeUnit.MILLISECONDS)
            .map { SetUpPasswordView.GoToSupportScreen }
    }

    override fun render(viewState: SetUpPasswordView.State)  {
        val validationResult = viewState.validationResult
        val error = viewState.error

        viewBinding!!.apply {
            this.viewState = viewState
            // INVISIBLE keeps the error line's space in the layout, so the form does not shift
            // when the error appears.
            tvError.visibility = if (error == null && validationResult.isOk()) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            if (validationResult.isOk()) {
                // Colours return to black only once validation passes. Until then, a field stays
                // highlighted.
                passwordColorRes = android.R.color.black
                confirmColorRes = android.R.color.black
            } else {
                // Builds one message from all failures, mapping each one to a string resource.
                tvError.text = validationResult.toString {
                    getString(failureToStringRes(it))
                }
                validationResult.fails.forEach {
                    // A PASS target highlights the password field, and any other target highlights
                    // the confirm field.
                    when (it.target) {
                        ValidationResult.Target.PASS -> {
                            passwordColorRes = R.color.colorPrimary
                        }
                        else -> {
                            confirmColorRes = R.color.colorPrimary
                        }
                    }
                }
            }
            // The state error replaces the text only when validation passes, so validation
            // messages take precedence.
            if (validationResult.isOk() && error != null) {
                tvError.text = error.message
            }
        }

    }

    /**
     * The presenter instance comes from the Koin container.
     */
    override fun createPresenter(): SetUpPasswordPresenter = get()
}
