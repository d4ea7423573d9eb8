/*
 * Lets the user ask for a password-reset email. The presenter comes from Koin's standalone
 * context. The intent methods turn taps on the support link and the reset button into transition
 * and event streams. render applies each State to the binding, the error label and a snackbar.
 */
package com.bratevio.learnifieruser.auth.ui.password.forgot

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.view.View
import com.jakewharton.rxbinding2.support.v7.widget.RxToolbar
import com.jakewharton.rxbinding2.view.clicks
import com.bratevio.learnifieruser.auth.R
import com.bratevio.learnifieruser.auth.databinding.FragmentForgotPasswordBinding
import com.bratevio.learnifieruser.common.base.BaseMviFragment
import com.bratevio.learnifieruser.domain.ValidationResult
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import org.koin.KoinContext
import org.koin.standalone.StandAloneContext

class ForgotPasswordFragment : BaseMviFragment<FragmentForgotPasswordBinding, ForgotPasswordView.State, ForgotPasswordView, ForgotPasswordPresenter>(),
    ForgotPasswordView {

    override fun resLayoutId() = R.layout.fragment_forgot_password

    /**
     * Looks up the presenter by type in the global Koin context, so a ForgotPasswordPresenter
     * definition must be registered before this runs.
     */
    override fun createPresenter(): ForgotPasswordPresenter = (StandAloneContext.koinContext as KoinContext).get()

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        RxToolbar.navigationClicks(viewBinding!!.toolbar).skip(200, TimeUnit.MILLISECONDS)
                .subscribe {
                    activity!!.onBackPressed()
                }
    }

    override fun observeWebEvents(): Observable<Boolean> {
        return Observable.just(true)
    }

    override fun goToSupportIntent(): Observable<ForgotPasswordView.Transitions.GoToSupportScreen> =
            viewBinding!!.tvSupport.clicks().skip(300, TimeUnit.MILLISECONDS)
                    .map { ForgotPasswordView.Transitions.GoToSupportScreen }

    override fun resetPasswordIntent(): Observable<ForgotPasswordView.Event.ResetPassword> =
            viewBinding!!.btnResetPass.clicks()
                    .filter { !viewBinding!!.etEmail.text.isBlank() }
                    .skip(300, TimeUnit.MILLISECONDS)
                    .map { ForgotPasswordView.Event.ResetPassword(viewBinding!!.etEmail.text.toString()) }

    override fun render(viewState: ForgotPasswordView.State) {
        viewBinding!!.viewState = viewState

        // An empty-email failure leaves the label hidden, and any other first failure shows the
        // invalid-email text. INVISIBLE keeps the label's space, so the layout does not shift.
        if (!viewState.validationResult.isOk() &&
            viewState.validationResult.fails.first() != ValidationResult.Failure.EMAIL_EMPTY
        ) {
            viewBinding!!.tvError.text = getString(R.string.err_invalid_email)
            viewBinding!!.tvError.visibility = View.VISIBLE
        } else {
            viewBinding!!.tvError.visibility = View.INVISIBLE
        }

        // The snackbar appears on every render whose state still carries an error.
        if (viewState.error != null) {
            Snackbar.make(viewBinding!!.root, viewState.error!!.message.toString(), Snackbar.LENGTH_SHORT).show()
        }

    }
}
