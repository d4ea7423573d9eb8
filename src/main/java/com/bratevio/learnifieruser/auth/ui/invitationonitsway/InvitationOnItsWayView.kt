/*
 * Sets out the contract between fragment and presenter: the two event streams the view exposes and
 * the one-flag State it renders, which starts false.
 */
package com.bratevio.learnifieruser.auth.ui.invitationonitsway

import com.bratevio.learnifieruser.common.base.mvi.MviView
import io.reactivex.Observable

interface InvitationOnItsWayView : MviView<InvitationOnItsWayView.State> {

    fun goToMail():Observable<Event.GoToMail>

    fun observeWebView(): Observable<Event.ObserveWebEvents>

    sealed class Event {
        object GoToMail : Event()
        object ObserveWebEvents: Event()
    }

    sealed class StateChanges {
        object Success : StateChanges()
    }

    data class State(
            val showMailPicker : Boolean = false
    )

}
