/*
 * Drives a password setup screen that checks typed passwords locally and submits them through an
 * embedded web page. View intents are merged into one stream of state changes, and reduceState
 * folds each change into the view's State. A valid submit fills two web form fields, clicks the
 * page's button and sets loading. Loading is cleared only when a later page-finished web event
 * matches one of three URL markers. A GoToSupportScreen transition calls the goToSupport callback,
 * which unbindIntents clears, and nothing here sets it again.
 */
package com.bratevio.learnifieruser.profile.ui.password

import com.bratevio.learnifieruser.common.base.BaseMviPresenter
import com.bratevio.learnifieruser.common.base.mvi.Transition
import com.bratevio.learnifieruser.domain.ValidationResult
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordConfirmUseCase
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordUseCase
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import com.bratevio.learnifieruser.domain.service.WebInteractor
import com.github.satoshun.reactivex.webkit.data.OnPageFinished
import io.reactivex.Observable

class SetUpPasswordPresenter(
        schedulers: SchedulerProvider,
        private val validatePasswordConfirmUseCase: ValidatePasswordConfirmUseCase,
        private val validatePasswordUseCase: ValidatePasswordUseCase,
        private val webInteractor: WebInteractor,
        private var goToSupport: (() -> Unit)? = null
) : BaseMviPresenter<SetUpPasswordView.State, SetUpPasswordView>(schedulers) {

    override fun unbindIntents() {
        super.unbindIntents()
        // Dropping the callback after unbinding stops any later transition from invoking it.
        goToSupport = null
    }

    override fun initialState() = SetUpPasswordView.State()

    override fun intentStream() = Observable.merge(listOf(
            intent { it.goToSupportIntent() },
            intent {
                // switchMap drops the previous webInteractor subscription each time the view's
                // web-event intent emits again.
                it.observeWebEvents().switchMap {
                    webInteractor.observeWebEvents()
                            .filter {
                                // Only page-finished events whose URL holds one of these three
                                // markers pass; all other web events are ignored.
                                it is OnPageFinished && it.url.contains("link::")
                                        || it is OnPageFinished && it.url.contains("app/learner/")
                                        || it is OnPageFinished && it.url.contains("login/confirm_details")
                            }
                            .map {
                                when {
                                    // The "link::" check comes first, so a URL holding both it and
                                    // "app/learner/" still maps to PASS_DO_NOT_MATCH. A finish at
                                    // a URL containing only "login/confirm_details" yields
                                    // FinishLoading.
                                    it is OnPageFinished && it.url.contains("link::") ->
                                        SetUpPasswordView.StateChanges.ValidationChanged(
                                                ValidationResult.fail(ValidationResult.Failure.PASS_DO_NOT_MATCH))
                                    else -> SetUpPasswordView.StateChanges.FinishLoading
                                }
                            }
                }
            },
            intent {
                it.setPasswordIntent().switchMap { intent ->
                    validatePasswordConfirmUseCase.validate2(intent.pass, intent.confirmPass).flatMap { result ->

                        when {
                            result.isOk() -> {
                                // Submit the password through the web form
                                webInteractor.fillWebForm("password", intent.pass)
                                webInteractor.fillWebForm("password2", intent.confirmPass)
                                // The click follows both fills so the form goes out with both
                                // values. StartLoading then keeps progress shown until a matching
                                // page-finished event arrives.
                                webInteractor.performWebClick(".btn.btn-lg.btn-block.btn-primary")
                                Observable.just(SetUpPasswordView.StateChanges.StartLoading)
                            }
                            else -> {
                                // A failed confirm check never touches the web form and only
                                // reports the failure.
                                Observable.just(SetUpPasswordView.StateChanges.ValidationChanged(result))
                            }
                        }
                    }
                }
            },
            intent {
                // Checks the first password on its own rules; switchMap drops a pending check when
                // newer text arrives.
                it.passwordEnteredIntent().switchMap { intent ->
                    validatePasswordUseCase.validate2(intent.pass).flatMap { result ->
                        Observable.just(SetUpPasswordView.StateChanges.ValidationChanged(result))
                    }
                }
            },
            intent {
                // Runs the same pair check as submit, but only reports the result and never fills
                // the form.
                it.confirmPasswordEnteredIntent().switchMap { intent ->
                    validatePasswordConfirmUseCase.validate2(intent.pass, intent.confirmPass).flatMap { result ->
                        Observable.just(SetUpPasswordView.StateChanges.ValidationChanged(result))
                    }
                }
            }
    ))

    override fun onTransition(transition: Transition) {
        if (transition is SetUpPasswordView.GoToSupportScreen) {
            goToSupport?.invoke()
        }
    }

    override fun reduceState(state: SetUpPasswordView.State, changes: Any): SetUpPasswordView.State {
        var newState = state
        when {
            changes is SetUpPasswordView.StateChanges.ValidationChanged -> {
                // A validation result also clears loading and error, so a mismatch reported from
                // the web page ends the progress that StartLoading began.
                newState = newState.copy(validationResult = changes.result, loading = false, error = null)
            }
            changes is SetUpPasswordView.StateChanges.FinishLoading -> {
                newState = newState.copy(loading = false)
            }
            changes is SetUpPasswordView.StateChanges.StartLoading -> {
                newState = newState.copy(loading = true)
            }
            changes is SetUpPasswordView.StateChanges.HideError -> {
                newState = newState.copy(error = null)
            }
        }
        // Any change type not matched above returns the state unchanged.
        return newState
    }
}
