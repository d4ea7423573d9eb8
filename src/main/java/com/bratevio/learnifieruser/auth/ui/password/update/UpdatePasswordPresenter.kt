/*
 * Runs the update-password screen as an MVI presenter. Three view intents are merged into one
 * stream of change objects. Validation results, request progress and failures are folded by
 * reduceState into copies of State. RequestSuccessTransition goes instead to onTransition, which
 * calls the optional navigation callback. unbindIntents drops that callback so a late transition
 * cannot navigate.
 */
package com.bratevio.learnifieruser.auth.ui.password.update

import com.bratevio.learnifieruser.auth.domain.interactor.UpdatePasswordUseCase
import com.bratevio.learnifieruser.auth.ui.password.update.UpdatePasswordView.Event
import com.bratevio.learnifieruser.auth.ui.password.update.UpdatePasswordView.State
import com.bratevio.learnifieruser.auth.ui.password.update.UpdatePasswordView.StateChanges
import com.bratevio.learnifieruser.auth.ui.password.update.UpdatePasswordView.Transitions
import com.bratevio.learnifieruser.common.base.BaseMviPresenter
import com.bratevio.learnifieruser.common.base.mvi.Transition
import com.bratevio.learnifieruser.domain.ValidationResult
import com.bratevio.learnifieruser.domain.entity.NewPasswordCreds
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordConfirmUseCase
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordUseCase
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider

import io.reactivex.Observable
import io.reactivex.Observable.just
import io.reactivex.Observable.merge
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

/**
 * The callback is a var with a null default so that unbindIntents can clear it; when it is null, a
 * successful update changes state but triggers no navigation.
 */
class UpdatePasswordPresenter(schedulers: SchedulerProvider,
                              private val updatePasswordUseCase: UpdatePasswordUseCase,
                              private val validatePasswordUseCase: ValidatePasswordUseCase,
                              private val validatePasswordConfirmUseCase: ValidatePasswordConfirmUseCase,
                              private var onUpdateSuccessNavigationCallback: (() -> Unit)? = null) :
        BaseMviPresenter<State, UpdatePasswordView>(schedulers) {

    /**
     * The screen starts from State's default values before any intent arrives.
     */
    override fun initialState() = State()

    /**
     * Each branch uses switchMap, so a new event cancels the previous inner stream. For example,
     * submitting twice discards the first request's pending emissions, including its delayed
     * RequestSuccessTransition. The typing branches emit ValidationResult values straight to
     * reduceState.
     */
    override fun intentStream(): Observable<out Any> = merge(
            intent { it.resetPasswordIntent() }
                    .switchMap { event ->
                        validatePasswordConfirmUseCase.validate(event.pass, event.confirmPass)
                                .flatMap {
                                    // The request is sent only when the password and confirmation
                                    // pass validation. Otherwise the failing ValidationResult is
                                    // emitted, which reduceState stores while clearing any error.
                                    if (it.isOk()) updatePasswordRequest(event.pass, event.confirmPass, event.token)
                                    else just<Any>(it)
                                }
                    },
            intent { it.passwordEntered() }
                    .switchMap { validatePasswordUseCase.validate(it.pass) },
            intent { it.confirmPasswordEntered() }
                    .switchMap { validatePasswordConfirmUseCase.validate(it.pass, it.confirmPass) })

    /**
     * Emits StartLoading first; on success RequestSuccess at once and RequestSuccessTransition two
     * seconds later. Any error becomes RequestFailed followed at once by HideError, so the stream
     * never errors out. Work runs on the io scheduler.
     */
    private fun updatePasswordRequest(password: String, confirmPassword: String, token: String): Observable<Any> =
            updatePasswordUseCase.requestUpdatePassword(NewPasswordCreds(password, confirmPassword, token))
                    // signal navigation two seconds after a successful update
                    .flatMap { just<Any>(StateChanges.RequestSuccess).concatWith(just<Any>(Transitions.RequestSuccessTransition).delay(2, TimeUnit.SECONDS)) }
                    .startWith(StateChanges.StartLoading)
                    .onErrorResumeNext(Function<Throwable, Observable<Any>> { just(StateChanges.RequestFailed(it), StateChanges.HideError) })
                    .subscribeOn(schedulers.io())

    /**
     * Only RequestSuccessTransition is acted on; any other Transition falls through the when and
     * is ignored.
     */
    override fun onTransition(transition: Transition) {
        when (transition) {
            // The safe call makes a transition arriving after unbind, or with no callback given, a
            // no-op.
            Transitions.RequestSuccessTransition -> onUpdateSuccessNavigationCallback?.invoke()
        }
    }

    /**
     * Any ValidationResult clears error. Unmatched changes, such as transitions, leave the
     * state unchanged.
     */
    override fun reduceState(state: State, changes: Any) = when (changes) {
        is ValidationResult -> state.copy(validationResult = changes, error = null)
        is StateChanges.StartLoading -> state.copy(loading = true)
        is StateChanges.RequestSuccess -> state.copy(validationResult = ValidationResult.ok, error = null, loading = false)
        is StateChanges.RequestFailed -> state.copy(validationResult = ValidationResult.ok, error = changes.error, loading = false)
        is StateChanges.HideError -> state.copy(error = null)
        is Event.PasswordEntered -> state.copy(validationResult = ValidationResult.ok, error = null)
        else -> state
    }

    override fun unbindIntents() {
        super.unbindIntents()
        // The base unbind runs first and the callback is cleared afterwards. This releases the
        // navigation lambda so the presenter no longer holds whatever it captured.
        onUpdateSuccessNavigationCallback = null
    }
}
