/*
 * Turns view intents into state. A mail-button tap yields GoToMail and then false, so
 * showMailPicker goes true for one render and back to false.
 */
package com.bratevio.learnifieruser.auth.ui.invitationonitsway

import com.bratevio.learnifieruser.common.base.BaseMviPresenter
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import com.bratevio.learnifieruser.domain.service.WebInteractor
import io.reactivex.Observable

class InvitationOnItsWayPresenter(
        private val webInteractor: WebInteractor,
        schedulers: SchedulerProvider
) : BaseMviPresenter<InvitationOnItsWayView.State, InvitationOnItsWayView>(schedulers) {


    override fun initialState(): InvitationOnItsWayView.State {
        return InvitationOnItsWayView.State()
    }

    /**
     * Each switchMap replaces an event with a fixed inner stream. One tap emits GoToMail, then
     * false, giving states showMailPicker true and then false.
     */
    override fun intentStream(): Observable<*> {
        return Observable.merge(
                intent { view ->
                    view.observeWebView()
                            .switchMap { Observable.just(true) }
                },
                intent { view ->
                    view.goToMail()
                            .switchMap { Observable.just<Any>(InvitationOnItsWayView.Event.GoToMail, false) }
                })
    }

    override fun reduceState(state: InvitationOnItsWayView.State, changes: Any): InvitationOnItsWayView.State {
        return when (changes) {
            is InvitationOnItsWayView.Event.GoToMail -> {
                // The false that follows each GoToMail sets the flag back, so each tap opens the
                // mail app once.
                state.copy(showMailPicker = true)
            }
            // This matches the Boolean false literal. The true from observeWebView falls to else
            // and keeps the state as it is.
            false -> state.copy(showMailPicker = false)
            else -> state
        }
    }
}
