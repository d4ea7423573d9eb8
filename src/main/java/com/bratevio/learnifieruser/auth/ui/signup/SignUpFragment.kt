/*
 * Sign-up screen that turns user input into event streams for an MVI presenter and draws each
 * state the presenter returns. The text of each of the three fields passes through a shared
 * transformer into a field-change event. A sign-up click reads all three fields at once and hides
 * the keyboard. A sign-in click, once 300 ms have passed, becomes a navigation event. The intent
 * methods and render all read the binding, so none of them can run before onViewCreated has stored
 * it.
 */
package com.bratevio.learnifieruser.auth.ui.signup

import android.os.Bundle
import android.support.design.widget.Snackbar
import android.view.View

import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.RxTextView
import com.bratevio.learnifieruser.auth.R
import com.bratevio.learnifieruser.auth.databinding.FragmentSignUpBinding
import com.bratevio.learnifieruser.common.base.BaseMviFragment
import com.bratevio.learnifieruser.common.utils.editTextAfterTextChangeTransformer
import com.bratevio.learnifieruser.common.utils.hideSoftKeyboard

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import org.koin.KoinContext
import org.koin.standalone.StandAloneContext

class SignUpFragment : BaseMviFragment<FragmentSignUpBinding, SignUpView.State, SignUpView, SignUpPresenter>(),
    SignUpView {

    /**
     * A lateinit property, so reading it before onViewCreated assigns it throws.
     */
    private lateinit var binding: FragmentSignUpBinding

    override fun resLayoutId() = R.layout.fragment_sign_up

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The base class result is forced non-null and cast, so a null or a binding of another
        // type throws here.
        binding = getViewBinding()!! as FragmentSignUpBinding
    }

    /**
     * Emits one WebEvent to each subscriber and completes, without reading any view.
     */
    override fun observeWebView(): Observable<SignUpView.Event.WebEvent> {
        return Observable.just(SignUpView.Event.WebEvent)
    }

    override fun firstNameChangedIntent(): Observable<SignUpView.Event.FirstNameChanged> {
        return RxTextView.afterTextChangeEvents(binding.etFirstName)
            .compose(editTextAfterTextChangeTransformer)
            .map { SignUpView.Event.FirstNameChanged(it) }
    }

    override fun lastNameChangedIntent(): Observable<SignUpView.Event.LastNameChanged> {
        return RxTextView.afterTextChangeEvents(binding.etLastName)
            .compose(editTextAfterTextChangeTransformer)
            .map { SignUpView.Event.LastNameChanged(it) }
    }

    override fun emailChangedIntent(): Observable<SignUpView.Event.EmailChanged> {
        return RxTextView.afterTextChangeEvents(binding.etEmail)
            .compose(editTextAfterTextChangeTransformer)
            .map { SignUpView.Event.EmailChanged(it) }
    }

    /**
     * The field text is read at the moment of each click, so the event carries what is typed then,
     * whatever the change streams have emitted.
     */
    override fun signUpWithCredsIntent(): Observable<SignUpView.Event.SignUpWithCreds> {
        return binding.btnSignUp.clicks()
            .map {
                SignUpView.Event.SignUpWithCreds(
                    firstName = binding.etFirstName.text.toString(),
                    lastName = binding.etLastName.text.toString(),
                    email = binding.etEmail.text.toString()
                )
            }
            .doOnNext { _ -> binding.root.hideSoftKeyboard() }
    }

    override fun goToSignInScreenIntent(): Observable<SignUpView.GoToSignInScreen> {
        // Clicks within the first 300 ms after subscribing are ignored
        return binding.btnSignIn.clicks().skip(300, TimeUnit.MILLISECONDS)
            .map { SignUpView.GoToSignInScreen }
    }

    override fun render(viewState: SignUpView.State) {
        binding.viewState = viewState

        // An IllegalArgumentException is shown inline in tvError and stays there until a state
        // without an error arrives. Any other error shows a short Snackbar each time render gets a
        // state carrying it, and leaves tvError as it was.
        if (viewState.error != null) {
            if (viewState.error is IllegalArgumentException) {
                binding.tvError.text = viewState.error.message
                binding.tvError.visibility = View.VISIBLE
            } else
                Snackbar.make(
                    binding.root,
                    viewState.error.message.toString(),
                    Snackbar.LENGTH_SHORT
                ).show()
        } else {
            binding.tvError.text = null
            // INVISIBLE rather than GONE keeps the space of the error text in the layout.
            binding.tvError.visibility = View.INVISIBLE
        }

        // Each field state maps to an inline EditText error, and OK clears it with null. For
        // example, firstNameState EMPTY shows err_empty_name.
        binding.etFirstName.error = when (viewState.firstNameState) {
            SignUpView.FieldState.OK -> null
            SignUpView.FieldState.EMPTY -> getString(R.string.err_empty_name)
            SignUpView.FieldState.INVALID -> getString(R.string.err_invalid_name)
        }

        binding.etLastName.error = when (viewState.lastNameState) {
            SignUpView.FieldState.OK -> null
            SignUpView.FieldState.EMPTY -> getString(R.string.err_empty_last_name)
            SignUpView.FieldState.INVALID -> getString(R.string.err_invalid_last_name)
        }

        // Uses the same mapping as the name fields, written as assignments inside each branch.
        when (viewState.emailState) {
            SignUpView.FieldState.OK -> {
                binding.etEmail.error = null
            }
            SignUpView.FieldState.EMPTY ->
                binding.etEmail.error = getString(R.string.err_empty_email)
            SignUpView.FieldState.INVALID ->
                binding.etEmail.error = getString(R.string.err_invalid_email)
        }
    }

    /**
     * Gets the presenter from the global Koin standalone context. The cast throws if that context
     * is not a KoinContext.
     */
    override fun createPresenter(): SignUpPresenter =
        (StandAloneContext.koinContext as KoinContext).get<SignUpPresenter>()
}
