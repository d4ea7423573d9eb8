/*
 * Turns the sign-in screen into an MVI view: the base fragment subscribes to the intent
 * observables below and feeds them to the presenter that Koin supplies through get(), and the
 * presenter sends States back into render. Text edits and sign-in button clicks become Events. A
 * sign-in click also carries the academy name, which was stored in the arguments by instance.
 * render binds each State to the layout, shows snackbars and builds one combined validation
 * message. The intent methods read binding at call time, so they must not be called before
 * onViewCreated assigns it.
 */
package com.bratevio.learnifieruser.auth.ui.signin

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.view.View
import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.bratevio.learnifieruser.auth.R
import com.bratevio.learnifieruser.auth.databinding.FragmentSignInBinding
import com.bratevio.learnifieruser.auth.domain.entity.FieldState
import com.bratevio.learnifieruser.common.base.BackPressHandler
import com.bratevio.learnifieruser.common.base.BaseMviFragment
import com.bratevio.learnifieruser.common.utils.editTextAfterTextChangeTransformer
import com.bratevio.learnifieruser.common.utils.hideSoftKeyboard
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.get

class SignInFragment : BaseMviFragment<FragmentSignInBinding, SignInView.State, SignInView, SignInPresenter>(),
        SignInView, BackPressHandler {

    companion object {
        /**
         * Writes academyName under the same "academyName" key that the lazy academyName property
         * reads back.
         */
        fun instance(academyName: String): SignInFragment = SignInFragment().apply {
            val args = Bundle()
            args.putString("academyName", academyName)
            arguments = args
        }
    }

    private lateinit var binding: FragmentSignInBinding
    /**
     * Throws on first access if the fragment has no arguments, as happens when it is not created
     * through instance. getString can still return null, which is why the value is passed through
     * orEmpty later.
     */
    private val academyName by lazy { arguments!!.getString("academyName") }

    override fun observeWebEventsIntent(): Observable<Boolean> = Observable.just(true)

    override fun resLayoutId(): Int = R.layout.fragment_sign_in

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lateinit binding is set here. The cast throws if the base returns some other binding
        // type.
        binding = getViewBinding()!! as FragmentSignInBinding

        // Clicks within the first 200 ms after subscribing are ignored
        RxView.clicks(binding.tvForgotPassword)
                .map(VoidToUnit)
                .skip(200, TimeUnit.MILLISECONDS)
                .subscribe {
                    val url = "https://www.academy-portal.example/login/reset"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // startActivity throws ActivityNotFoundException if no installed app handles
                    // ACTION_VIEW for the URI.
                    startActivity(intent)
                }
    }

    /**
     * Emits once as soon as it is subscribed, not on a click. The click on tvForgotPassword is
     * handled in onViewCreated instead.
     */
    override fun goToForgotPasswordIntent(): Observable<SignInView.GoToForgotPassword> =
            Observable.just(SignInView.GoToForgotPassword)

    override fun emailChangedIntent(): Observable<SignInView.Event.EmailChanged> =
            RxTextView.afterTextChangeEvents(binding.etEmail)
                    .compose(editTextAfterTextChangeTransformer)
                    .map { SignInView.Event.EmailChanged(it) }

    override fun passwordChangedIntent(): Observable<SignInView.Event.PasswordChanged> =
            RxTextView.afterTextChangeEvents(binding.etPassword)
                    .compose(editTextAfterTextChangeTransformer)
                    .map { SignInView.Event.PasswordChanged(it) }

    override fun signInWithCredsIntent(): Observable<SignInView.Event.SignInWithCreds> = RxView.clicks(binding.btnSignIn)
            .map(VoidToUnit)
            .map {
                // Reads both fields as they are at click time, not from the latest change events.
                // A null academy name is sent as an empty string.
                SignInView.Event.SignInWithCreds(
                        binding.etEmail.text.toString(),
                        binding.etPassword.text.toString(),
                        academyName.orEmpty()
                )
            }
            .doOnNext {
                // Runs after mapping, once for each click, before the event reaches the presenter.
                binding.root.hideSoftKeyboard()
            }

    /**
     * A snackbar appears on every render whose State has a non-null error or success set to true,
     * so repeated States show it again.
     */
    override fun render(viewState: SignInView.State) {
        binding.viewState = viewState

        if (viewState.error != null)
            Snackbar.make(binding.root, getString(R.string.err_something_went_wrong), Snackbar.LENGTH_SHORT).show()

        if (viewState.success)
            Snackbar.make(binding.root, "Success", Snackbar.LENGTH_SHORT).show()

        handleValidationResult(binding, viewState)
    }

    /**
     * Each field adds at most one message and a trailing ", ". For example, an EMPTY email and an
     * INVALID password give "A, B, ", which is trimmed to "A, B". EMPTY leaves the text colour as
     * it was, and any other state does nothing.
     */
    private fun handleValidationResult(binding: FragmentSignInBinding, viewState: SignInView.State) {
        val errorBuilder = StringBuilder()

        when (viewState.emailState) {

            FieldState.IDLE -> binding.etEmail.setTextColor(
                    ContextCompat.getColor(context!!, android.R.color.black)
            )

            FieldState.EMPTY -> errorBuilder.append(getString(R.string.err_empty_email)).append(", ")

            FieldState.INVALID -> {
                errorBuilder.append(getString(R.string.err_invalid_email)).append(", ")

                binding.etEmail.setTextColor(
                        ContextCompat.getColor(context!!, R.color.learnifirerBeigeDarker)
                )
            }

            else -> {
            }
        }

        when (viewState.passwordState) {

            FieldState.IDLE -> binding.etPassword.setTextColor(
                    ContextCompat.getColor(context!!, android.R.color.black)
            )

            FieldState.EMPTY -> errorBuilder.append(getString(R.string.err_empty_pass)).append(", ")

            FieldState.INVALID -> {
                errorBuilder.append(getString(R.string.err_invalid_login_pass)).append(", ")

                binding.etPassword.setTextColor(
                        ContextCompat.getColor(context!!, R.color.learnifirerBeigeDarker)
                )
            }

            else -> {
            }
        }

        // Added last with no separator, so removeSuffix leaves it whole. With an INVALID email the
        // text becomes "X, Wrong email or password".
        if (viewState.credsRejected) errorBuilder.append("Wrong email or password")

        val errorText: CharSequence = errorBuilder

        // Checks the text before trimming, so any single message is enough to make the view
        // visible.
        binding.tvError.visibility = if (errorText.isNotBlank()) View.VISIBLE else View.GONE
        binding.tvError.text = errorText.removeSuffix(", ")
    }

    override fun createPresenter(): SignInPresenter = get()
}
