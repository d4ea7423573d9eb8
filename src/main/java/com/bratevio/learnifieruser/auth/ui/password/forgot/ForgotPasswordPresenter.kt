/*
 * Drives the forgot-password screen by merging three view intents into one stream, which the base
 * presenter either folds into State through reduceState or hands to onTransition. A reset request
 * is validated first; a valid email is typed into the web form and submitted with a button click,
 * and the first finished page whose URL contains the mail-sent path becomes the success
 * transition. A separate web-event subscription turns finished pages into an email-invalid result
 * or the end of loading. The two navigation callbacks are cleared in unbindIntents, so transitions
 * that arrive after unbinding invoke nothing.
 */
package com.bratevio.learnifieruser.auth.ui.password.forgot

import com.github.satoshun.reactivex.webkit.data.OnPageFinished
import com.bratevio.learnifieruser.common.base.BaseMviPresenter
import com.bratevio.learnifieruser.common.base.mvi.Transition
import com.bratevio.learnifieruser.common.utils.academyNameFromUrl
import com.bratevio.learnifieruser.domain.ValidationResult
import com.bratevio.learnifieruser.domain.interactor.ValidateEmailUseCase
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import com.bratevio.learnifieruser.domain.service.WebInteractor
import io.reactivex.Observable

/**
 * The callbacks are nullable vars so that unbindIntents can drop them; onTransition calls them
 * with ?.invoke.
 */
class ForgotPasswordPresenter(
    schedulers: SchedulerProvider,
    private val validateEmailUseCase: ValidateEmailUseCase,
    private val webInteractor: WebInteractor,
    private var requestPassUpdateSuccess: ((academyName: String) -> Unit)? = null,
    private var goToSupport: (() -> Unit)? = null
) : BaseMviPresenter<ForgotPasswordView.State, ForgotPasswordView>(schedulers) {

    override fun unbindIntents() {
        super.unbindIntents()
        // Clearing happens after the base class unbinds and releases the references to whoever
        // supplied the callbacks.
        requestPassUpdateSuccess = null
        goToSupport = null
    }

    override fun initialState(): ForgotPasswordView.State = ForgotPasswordView.State()

    override fun intentStream(): Observable<out Any> =
        Observable.merge(
            intent(ForgotPasswordView::goToSupportIntent),
            intent(ForgotPasswordView::observeWebEvents).switchMap {
                // With switchMap, each emission from the view restarts this web subscription and
                // drops the previous one. The Boolean value itself is never read.
                webInteractor.observeWebEvents()
                    .filter {
                        // Only finished page loads on the two URLs pass; every other web event is
                        // dropped.
                        it is OnPageFinished &&
                                (it.url.contains("reset::") || it.url.contains("/loginsite.message.mailsent"))
                    }
                    .map {
                        // The "reset::" check runs first, so a URL containing both strings gives
                        // EMAIL_INVALID. A URL containing only the mail-sent path just turns
                        // loading off.
                        if (it is OnPageFinished && it.url.contains("reset::"))
                            ForgotPasswordView.StateChanges.ValidationChanged(ValidationResult.fail(ValidationResult.Failure.EMAIL_INVALID))
                        else
                            ForgotPasswordView.StateChanges.FinishLoading
                    }
            },
            intent(ForgotPasswordView::resetPasswordIntent)
                .switchMap { event ->
                    validateEmailUseCase.validate(event.email)
                        .flatMap { result ->
                            if (result.isOk()) {
                                // These calls run as side effects as soon as validation passes,
                                // before the returned stream is subscribed. StartLoading is
                                // emitted first, so the view shows loading until the mail-sent
                                // page arrives. Because of the outer switchMap, a newer reset
                                // request abandons this wait.
                                webInteractor.fillWebForm("email", event.email)
                                webInteractor.performWebClick(".btn.btn-primary.btn-lg.btn-block")
                                // The first mail-sent page that follows the click is the success.
                                webInteractor.observeWebEvents()
                                    .filter { it is OnPageFinished && it.url.contains("/loginsite.message.mailsent") }
                                    .take(1)
                                    .map<Any> { ForgotPasswordView.Transitions.ResetPassSuccessTransition }
                                    .startWith(ForgotPasswordView.StateChanges.StartLoading)
                            } else
                                Observable.just(ForgotPasswordView.StateChanges.ValidationChanged(result))
                        }
                }
        )

    /**
     * For the success transition, the academy name comes from the web view's current URL, which is
     * expected to be the mail-sent page at that point.
     */
    override fun onTransition(transition: Transition) {
        when (transition) {
            is ForgotPasswordView.Transitions.ResetPassSuccessTransition ->
                requestPassUpdateSuccess?.invoke(webInteractor.getUrl().academyNameFromUrl())
            is ForgotPasswordView.Transitions.GoToSupportScreen ->
                goToSupport?.invoke()
        }
    }

    /**
     * Every change except FinishLoading and HideError overwrites the validation result and the
     * error together. Any unknown change leaves the state as it is.
     */
    override fun reduceState(
        state: ForgotPasswordView.State,
        changes: Any
    ): ForgotPasswordView.State = when (changes) {
        is ForgotPasswordView.StateChanges.ValidationChanged ->
            state.copy(loading = false, validationResult = changes.result, error = null)
        is ForgotPasswordView.StateChanges.StartLoading ->
            state.copy(loading = true, validationResult = ValidationResult.ok, error = null)
        is ForgotPasswordView.StateChanges.FinishLoading ->
            state.copy(loading = false)
        is ForgotPasswordView.StateChanges.RequestSuccess ->
            state.copy(loading = false, validationResult = ValidationResult.ok, error = null)
        is ForgotPasswordView.StateChanges.Error ->
            state.copy(loading = false, error = changes.error, validationResult = ValidationResult.ok)
        is ForgotPasswordView.StateChanges.HideError ->
            state.copy(error = null)
        else -> state
    }

}
