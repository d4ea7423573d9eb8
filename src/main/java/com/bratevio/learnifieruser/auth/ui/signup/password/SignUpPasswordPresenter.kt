/*
 * Runs the password step of sign-up as an MVI presenter: view intents and web events become
 * state-change objects, and reduceState folds them into one immutable State. Three streams are
 * merged. Password edits are validated as the user types. Submits are checked again with
 * validateCreds, and only valid ones fill and submit the web form. Page loads whose URL carries
 * the rejection marker become IncorrectPassword.
 */
package com.bratevio.learnifieruser.auth.ui.signup.password

import com.github.satoshun.reactivex.webkit.data.OnPageStarted
import com.bratevio.learnifieruser.auth.ui.signup.password.SignUpPasswordView.FieldState
import com.bratevio.learnifieruser.auth.ui.signup.password.SignUpPasswordView.State
import com.bratevio.learnifieruser.common.base.BaseMviPresenter
import com.bratevio.learnifieruser.domain.ValidationResult
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordUseCase
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import com.bratevio.learnifieruser.domain.service.WebInteractor
import io.reactivex.Observable

class SignUpPasswordPresenter(
    schedulers: SchedulerProvider,
    private val validatePasswordUseCase: ValidatePasswordUseCase,
    private val webInteractor: WebInteractor
) : BaseMviPresenter<SignUpPasswordView.State, SignUpPasswordView>(schedulers) {

    override fun initialState(): SignUpPasswordView.State = State()

    override fun intentStream(): Observable<*> {
        return Observable.merge(
            listOf(
                intent {
                    // Each new emission from observeWebView resubscribes to the web events and
                    // drops the previous subscription.
                    it.observeWebView()
                        .switchMap {
                            // A page load whose URL contains "sreg::" means the password was rejected
                            webInteractor.observeWebEvents()
                                .filter { event -> event is OnPageStarted && event.url.contains("sreg::") }
                                .map { _ -> SignUpPasswordView.StateChanges.IncorrectPassword }
                        }
                },
                intent { view ->
                    view.passwordChangedIntent()
                        .switchMap {
                            // A blank field is reported as OK without calling the validator, so
                            // clearing the field shows no error while typing; EMPTY is only set on
                            // submit.
                            if (it.password.isBlank()) {
                                Observable.just(SignUpPasswordView.StateChanges.PasswordChanged(it.password, FieldState.OK))
                            } else {
                                // switchMap drops a pending validation when the text changes
                                // again, so a stale result cannot overwrite state for newer input.
                                validatePasswordUseCase.validate3(it.password)
                                        .map { result ->
                                            SignUpPasswordView.StateChanges.PasswordChanged(it.password, if (!result.isOk) FieldState.INVALID else FieldState.OK)
                                        }
                            }
                        }
                },
                intent { view ->
                    view.signUpWithCredsIntent()
                            .switchMap { validateCreds(it) }
                            .switchMap {
                                // validateCreds emits either the original SubmitPassword or a
                                // ValidationError, so the branch on type decides between
                                // submitting and reporting.
                                when (it) {
                                    is SignUpPasswordView.Event.SubmitPassword -> {
                                        // The field is filled before the form is submitted;
                                        // LoadingStarted is emitted only after both calls have
                                        // run.
                                        webInteractor.fillWebForm("pw", it.password)
                                        webInteractor.performSubmit("loginform")
                                        Observable.just(SignUpPasswordView.StateChanges.LoadingStarted)
                                    }
                                    else -> Observable.just(it as SignUpPasswordView.StateChanges.ValidationError)
                                }
                            }
                }
            )
        )
    }

    /**
     * Returns Observable<Any> because the result is either a ValidationError or the unchanged
     * creds when the password passes.
     */
    internal fun validateCreds(creds: SignUpPasswordView.Event.SubmitPassword): Observable<Any> {
        return validatePasswordUseCase.validate3(creds.password)
            .map { SignUpPasswordView.FieldsValidations(it) }
            .map { validations ->
                var state = FieldState.OK
                if (!validations.passwordResult.isOk) {
                    // Only the first failure decides the state: if fails is [PASS_EMPTY, …] the
                    // field becomes EMPTY, and any other first failure gives INVALID.
                    state = if (validations.passwordResult.fails.elementAt(0) == ValidationResult.Failure.PASS_EMPTY)
                        FieldState.EMPTY
                    else
                        FieldState.INVALID
                }
                if (state != FieldState.OK) SignUpPasswordView.StateChanges.ValidationError(passwordState = state) else creds
            }
    }

    /**
     * Pure reducer where each change type copies only its own fields; an unrecognised change
     * returns the state unchanged.
     */
    override fun reduceState(state: State, changes: Any): State {
        var state = state
        if (changes is SignUpPasswordView.StateChanges.LoadingStarted) {
            // Starting a load clears any earlier success and error.
            state = state.copy(loading = true, success = false, error = null)
        } else if (changes is SignUpPasswordView.StateChanges.LoadingFinished) {
            state = state.copy(loading = false)
        } else if (changes is SignUpPasswordView.StateChanges.PasswordChanged) {
            // Editing the password clears a shown error as well as storing the new field state.
            state = state.copy(password = changes.password, passwordState = changes.passwordState, error = null)
        } else if (changes is SignUpPasswordView.StateChanges.Success) {
            state = state.copy(loading = false, success = true, error = null)
        } else if (changes is SignUpPasswordView.StateChanges.Error) {
            state = state.copy(loading = false, success = false, error = changes.error)
        } else if (changes is SignUpPasswordView.StateChanges.ValidationError) {
            // Leaves loading and error untouched.
            state = state.copy(passwordState = changes.passwordState, success = false)
        } else if (changes is SignUpPasswordView.StateChanges.HideError) {
            state = state.copy(error = null)
        } else if (changes is SignUpPasswordView.StateChanges.IncorrectPassword) {
            // REJECTED is set only from the web-event stream, and it also ends loading started by
            // a submit.
            state = state.copy(loading = false, passwordState = FieldState.REJECTED, success = false)
        }
        return state
    }
}
