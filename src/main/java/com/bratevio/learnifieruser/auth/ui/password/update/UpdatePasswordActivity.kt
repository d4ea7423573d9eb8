/*
 * Drives the screen for setting a new password from a link. It turns a button click and edits to
 * the two password fields into event streams for a presenter that Koin supplies. It draws each
 * State given to render. The token read from the launching intent in onCreate goes into every
 * reset event, so onCreate must run before a click is mapped. render shows errors in a snackbar
 * and puts validation messages under one of the two input layouts.
 */
package com.bratevio.learnifieruser.auth.ui.password.update

import android.os.Bundle
import android.support.design.widget.Snackbar

import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.bratevio.learnifieruser.auth.R
import com.bratevio.learnifieruser.auth.databinding.ActivityUpdatePasswordBinding
import com.bratevio.learnifieruser.common.base.BaseMviActivity
import com.bratevio.learnifieruser.common.utils.failureToStringRes
import com.bratevio.learnifieruser.common.utils.getEditTextAfterTextChangeTransformer
import com.bratevio.learnifieruser.domain.ValidationResult

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import org.koin.android.ext.android.get

class UpdatePasswordActivity : BaseMviActivity<ActivityUpdatePasswordBinding
        , UpdatePasswordView.State
        , UpdatePasswordView
        , UpdatePasswordPresenter>()
        , UpdatePasswordView {
    override fun resLayoutId() = R.layout.activity_update_password
    // Set in onCreate. It is the empty string, never null, when the intent has no data or no path
    // segment.
    private lateinit var token: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The reset token is the last path segment of the opened link
        token = intent.data?.lastPathSegment.orEmpty()
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
    }


    override fun resetPasswordIntent(): Observable<UpdatePasswordView.Event.ResetPass> =
            RxView.clicks(viewBinding.btnResetPass)
                    .map(VoidToUnit)
                    .skip(300, TimeUnit.MILLISECONDS)
                    .map {
                        UpdatePasswordView.Event.ResetPass(
                                viewBinding.etPassword.text.toString(),
                                viewBinding.etConfirmPassword.text.toString(),
                                token)
                    }

    override fun passwordEntered(): Observable<UpdatePasswordView.Event.PasswordEntered> =
            RxTextView
                    .afterTextChangeEvents(viewBinding.etPassword)
                    .compose(getEditTextAfterTextChangeTransformer())
                    .map(UpdatePasswordView.Event::PasswordEntered)

    override fun confirmPasswordEntered(): Observable<UpdatePasswordView.Event.ConfirmPasswordEntered> =
            RxTextView
                    .afterTextChangeEvents(viewBinding.etConfirmPassword)
                    .compose(getEditTextAfterTextChangeTransformer())
                    .map { confirmPass ->
                        val pass = viewBinding.etPassword.text.toString()
                        UpdatePasswordView.Event.ConfirmPasswordEntered(pass, confirmPass)
                    }

    override fun render(viewState: UpdatePasswordView.State) {
        val vResult = viewState.validationResult
        val vError = viewState.error
        viewBinding.viewState = viewState
        // Any render whose state still holds an error shows the snackbar again.
        if (vError != null) Snackbar.make(viewBinding.root, vError.message.toString(), Snackbar.LENGTH_SHORT).show()
        if (!vResult.isOk) {
            // Each failure overwrites both layouts, so the last failure decides where the message
            // goes. For example, fails [PASS, CONFIRM] clears the password error and puts the
            // message under the confirmation field.
            vResult.fails.forEach {
                when (it.target) {
                    ValidationResult.Target.PASS -> {
                        // The message is built from the whole result, not only from this failure.
                        viewBinding.tlPassword.error = vResult.toString { getString(failureToStringRes(it)) }
                        viewBinding.tlConfirmPassword.error = null
                    }
                    else -> {
                        viewBinding.tlPassword.error = null
                        viewBinding.tlConfirmPassword.error = vResult.toString { getString(failureToStringRes(it)) }
                    }
                }
            }
        } else {
            viewBinding.tlConfirmPassword.error = null
            viewBinding.tlPassword.error = null
        }

    }

    // The presenter is resolved from Koin's container, not constructed here.
    override fun createPresenter(): UpdatePasswordPresenter = get()
}
