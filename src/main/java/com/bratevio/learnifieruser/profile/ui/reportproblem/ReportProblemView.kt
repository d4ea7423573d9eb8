/*
 * Defines the contract between the problem-report screen and its presenter. It holds the State the
 * view renders, the user Events the view exposes as streams, and the StateChanges the presenter
 * reduces into State.
 */
package com.bratevio.learnifieruser.profile.ui.reportproblem

import com.bratevio.learnifieruser.common.base.mvi.MviView
import io.reactivex.Observable

interface ReportProblemView : MviView<ReportProblemView.State> {

    /**
     * A null error means there is no error to show; the presenter clears the field after emitting
     * it once.
     */
    data class State(
        val success: Boolean = false,
        val sendButtonEnabled: Boolean = false,
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    sealed class Event {
        class ReportProblem(val problem: String) : Event()
        class ProblemTextChanged(val text: String) : Event()
    }

    /**
     * Parameterless changes are singletons, while Error and SendButtonEnabled carry their payload.
     */
    sealed class StateChanges {
        object Success : StateChanges()
        object StartLoading : StateChanges()
        object HideError : StateChanges()
        class Error(val error: Throwable) : StateChanges()
        class SendButtonEnabled(val sendButtonEnabled: Boolean) : StateChanges()
    }

    fun reportProblemIntent(): Observable<Event.ReportProblem>
    fun emptyTextCheckerIntent(): Observable<Event.ProblemTextChanged>
}
