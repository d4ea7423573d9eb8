/*
 * Implements the password step as an MVI view. Password edits and clicks on the registration
 * button become event streams, and each state it receives is drawn onto the layout. The binding is
 * set in onViewCreated, so the intent methods and render need that call to have run first. The
 * presenter is taken from Koin's standalone context.
 */
package com.bratevio.learnifieruser.auth.ui.signup.password

import android.os.Bundle
import android.support.design.widget.Snackbar
import android.view.View
import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.bratevio.learnifieruser.auth.R
import com.bratevio.learnifieruser.auth.databinding.FragmentSignUpPasswordBinding
import com.bratevio.learnifieruser.common.base.BaseMviFragment
import com.bratevio.learnifieruser.common.utils.editTextAfterTextChangeTransformer
import com.bratevio.learnifieruser.common.utils.hideSoftKeyboard
import io.reactivex.Observable
import org.koin.KoinContext
import org.koin.standalone.StandAloneContext

class SignUpPasswordFragment : BaseMviFragment<FragmentSignUpPasswordBinding, SignUpPasswordView.State,
        SignUpPasswordView, SignUpPasswordPresenter>(), SignUpPasswordView {

    override fun resLayoutId() = R.layout.fragment_sign_up_password

    private lateinit var binding: FragmentSignUpPasswordBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the base class has not yet set viewBinding.
        binding = viewBinding!! as FragmentSignUpPasswordBinding
    }

    /**
     * Emits one WebEvent and completes, so each subscription gets exactly one event.
     */
    override fun observeWebView(): Observable<SignUpPasswordView.Event.WebEvent> = Observable.just(SignUpPasswordView.Event.WebEvent)

    override fun passwordChangedIntent(): Observable<SignUpPasswordView.Event.PasswordChanged> = with(binding) {
        RxTextView.afterTextChangeEvents(etPassword)
                .compose(editTextAfterTextChangeTransformer)
                .map { SignUpPasswordView.Event.PasswordChanged(it) }
    }

    /**
     * The text is read from the field when the button is clicked, not from the text-change stream.
     * The keyboard is hidden in doOnNext, before the event is passed on.
     */
    override fun signUpWithCredsIntent(): Observable<SignUpPasswordView.Event.SubmitPassword> =
        RxView.clicks(binding.btnToRegistration).map(VoidToUnit)
                .map { SignUpPasswordView.Event.SubmitPassword(binding.etPassword.getText().toString()) }
                .doOnNext {
                    binding.root.hideSoftKeyboard()
                }

    /**
     * The checks are independent ifs, so one state can show both snackbars. EMPTY sets only the
     * field error and REJECTED only tvError. An earlier message stays on screen until a state with
     * OK clears both.
     */
    override fun render(viewState: SignUpPasswordView.State) = with(binding) {
        this.viewState = viewState

        if (viewState.error != null) {
            Snackbar.make(root, viewState.error?.message.toString(), Snackbar.LENGTH_SHORT).show()
        }
        if (viewState.success) {
            Snackbar.make(root, "Success", Snackbar.LENGTH_SHORT).show()
        }
        if (viewState.passwordState == SignUpPasswordView.FieldState.OK) {
            etPassword.error = null
            tvError.text = null
            tvError.visibility = View.INVISIBLE
        }
        if (viewState.passwordState == SignUpPasswordView.FieldState.EMPTY) {
            etPassword.error = getString(R.string.err_empty_pass)
        }
        if (viewState.passwordState == SignUpPasswordView.FieldState.REJECTED) {
            tvError.text = getString(R.string.error_pass_incorrect)
            tvError.visibility = View.VISIBLE
        }

    }

    override fun createPresenter(): SignUpPasswordPresenter = (StandAloneContext.koinContext as KoinContext).get()
}
