/*
 * Drives the academy-name screen as an MVI presenter. It merges the view's intents into one stream
 * of state changes and transitions. reduceState folds each change into an immutable
 * AcademyNameView.State, and onTransition runs the sign-in navigation callback. Name validation
 * and web page events are the two asynchronous sources. The Next button ends up enabled only while
 * the name field is OK.
 */
package com.bratevio.learnifieruser.auth.ui.academyname

import com.github.satoshun.reactivex.webkit.data.OnPageFinished
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.bratevio.learnifieruser.auth.R
import com.bratevio.learnifieruser.auth.domain.entity.FieldState
import com.bratevio.learnifieruser.auth.domain.interactor.ValidateAcademyNameUseCase
import com.bratevio.learnifieruser.common.base.BaseMviPresenter
import com.bratevio.learnifieruser.common.base.mvi.Transition
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import com.bratevio.learnifieruser.domain.service.WebInteractor
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * goToSignIn is invoked directly from onTransition; schedulers goes to the base class and also
 * moves name validation onto the io scheduler.
 */
class AcademyNamePresenter(
        schedulers: SchedulerProvider,
        private val validateAcademyNameUseCase: ValidateAcademyNameUseCase,
        private val webInteractor: WebInteractor,
        private val goToSignIn: () -> Unit
) : BaseMviPresenter<AcademyNameView.State, AcademyNameView>(schedulers) {

    /**
     * Starts not loading, with the field EMPTY, no icon, Next disabled and no error.
     */
    override fun initialState() = AcademyNameView.State()

    /**
     * switchMap drops a validation still in flight when a newer name arrives, so a stale result
     * can't overwrite a newer one.
     */
    override fun intentStream(): Observable<*> = Observable.merge(listOf(
            intent(MviBasePresenter.ViewIntentBinder { it.validateAcademyName().switchMap { event ->
                if (event.name.isNotBlank()) {
                    // On failure this inner stream emits Error then HideError and completes, so
                    // the error is set and cleared at once while the outer intent stream keeps
                    // running.
                    validateAcademyNameUseCase.validateName(event.name)
                            .map<AcademyNameView.StateChanges> { AcademyNameView.StateChanges.NameValidityChanged(it) }
                            .cast(AcademyNameView.StateChanges::class.java)
                            .onErrorResumeNext(Function { error: Throwable -> Observable.just(
                                    AcademyNameView.StateChanges.Error(error),
                                    AcademyNameView.StateChanges.HideError
                            ) })
                            .subscribeOn(schedulers.io())
                } else {
                    // Blank input, for example only spaces, skips the use case and reports EMPTY,
                    // which clears the icon and disables Next.
                    Observable.just(AcademyNameView.StateChanges.NameValidityChanged(FieldState.EMPTY))
                }
            } }),

            // Loading is considered finished once the login page has been loaded
            intent(MviBasePresenter.ViewIntentBinder { it.observeWebEventsIntent().switchMap {
                // Only page-finished events whose URL contains "login" end loading; every other
                // web event is filtered out.
                webInteractor.observeWebEvents()
                        .filter { it is OnPageFinished && it.url.contains("login") }
                        .map { AcademyNameView.StateChanges.LoadingFinished }
            } }),

            intent(MviBasePresenter.ViewIntentBinder { it.goToSignIn() })
    ))

    /**
     * Only GoToSignInScreen is acted on, and its name is not passed to the callback.
     */
    override fun onTransition(transition: Transition) {
        when (transition) {
            is AcademyNameView.GoToSignInScreen -> goToSignIn.invoke()
        }
    }

    /**
     * Each handled change returns a copy of the state; any other change type leaves the state
     * unchanged.
     */
    override fun reduceState(state: AcademyNameView.State, changes: Any) = when (changes) {
        is AcademyNameView.StateChanges.StartLoading -> state.copy(loading = true, btnNextEnabled = false)
        is AcademyNameView.StateChanges.LoadingFinished -> state.copy(
                loading = false,
                btnNextEnabled = state.addressFieldState == FieldState.OK
        )
        is AcademyNameView.StateChanges.NameValidityChanged -> state.copy(
                addressFieldState = changes.addressFieldState,
                fieldStateDrawableRes = when (changes.addressFieldState) {
                    // The icon follows the field state: OK gives the check, INVALID the cross, and
                    // EMPTY or anything else stores 0 as the id.
                    FieldState.OK -> R.drawable.icon_check
                    FieldState.INVALID -> R.drawable.icon_cross
                    else -> 0
                },
                btnNextEnabled = changes.addressFieldState == FieldState.OK
        )
        is AcademyNameView.StateChanges.Error -> state.copy(error = changes.error)
        is AcademyNameView.StateChanges.HideError -> state.copy(error = null)
        else -> state
    }
}
