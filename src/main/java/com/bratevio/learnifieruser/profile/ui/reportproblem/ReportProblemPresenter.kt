/*
 * Turns the view's two intent streams into StateChanges objects and folds each one into a
 * ReportProblemView.State through reduceState, starting from initialState. Submitting a problem
 * runs the use case on the io scheduler and emits StartLoading followed by Success, or Error
 * followed by HideError. Each text change emits whether the send button should be enabled.
 */
package com.bratevio.learnifieruser.profile.ui.reportproblem

import com.bratevio.learnifieruser.common.base.BaseMviPresenter
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import com.bratevio.learnifieruser.profile.domain.interactor.ReportProblemUseCase
import io.reactivex.Notification
import io.reactivex.Observable

class ReportProblemPresenter(
    schedulers: SchedulerProvider,
    private val reportProblemUseCase: ReportProblemUseCase
) : BaseMviPresenter<ReportProblemView.State, ReportProblemView>(schedulers) {

    /**
     * The merged stream is typed Any, so reduceState has to check each item's type.
     */
    override fun intentStream(): Observable<out Any> =
        Observable.merge(
            intent { view ->
                view.reportProblemIntent()
                    .switchMap { event ->
                        reportProblemUseCase
                            .reportProblem(event.problem)
                            .toSingleDefault(Notification.createOnComplete<Any>())
                            .toObservable()
                            .map { ReportProblemView.StateChanges.Success }
                            .cast(ReportProblemView.StateChanges::class.java)
                            .startWith(ReportProblemView.StateChanges.StartLoading)
                            // Emit the error once, then clear it again
                            .onErrorResumeNext { error: Throwable ->
                                Observable.just(
                                    ReportProblemView.StateChanges.Error(error),
                                    ReportProblemView.StateChanges.HideError
                                )
                            }
                            .subscribeOn(schedulers.io())
                    }
            },

            intent { view ->
                view.emptyTextCheckerIntent()
                    .switchMap { event ->
                        Observable.just(
                            if (event.text.isBlank())
                                ReportProblemView.StateChanges.SendButtonEnabled(false)
                            else
                                ReportProblemView.StateChanges.SendButtonEnabled(true)
                        )
                    }
            }
        )

    /**
     * All flags start false with no error, so the send button stays disabled until text is
     * entered.
     */
    override fun initialState(): ReportProblemView.State = ReportProblemView.State()

    /**
     * Each change returns a copy of the state; unrecognised types leave it unchanged. A failed
     * submit goes from loading=true, to loading=false with the error set, and then to error=null.
     */
    override fun reduceState(
        state: ReportProblemView.State,
        changes: Any
    ): ReportProblemView.State =
        when (changes) {
            is ReportProblemView.StateChanges.HideError ->
                state.copy(error = null)
            is ReportProblemView.StateChanges.Success ->
                state.copy(loading = false, success = true, error = null)
            is ReportProblemView.StateChanges.Error ->
                state.copy(success = false, loading = false, error = changes.error)
            is ReportProblemView.StateChanges.StartLoading ->
                state.copy(success = false, loading = true)
            is ReportProblemView.StateChanges.SendButtonEnabled ->
                state.copy(success = false, sendButtonEnabled = changes.sendButtonEnabled)
            else -> state
        }
}
