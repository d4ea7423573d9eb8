/*
 * Defines the contract for the notification settings screen. The view exposes a load-request
 * stream and a switch-toggle stream, the presenter maps them to StateChanges, and State is the
 * screen model it produces from them.
 */
package com.bratevio.learnifieruser.profile.ui.notifications

import com.bratevio.learnifieruser.common.base.mvi.MviView
import io.reactivex.Observable

interface NotificationsView : MviView<NotificationsView.State> {

    fun getUserSettings(): Observable<Event.GetUserSettings>

    fun sendSwitchersScopeUpdate(): Observable<Event.SwitchersScopeChanged>


    /**
     * All fields default to false or null, which is the state before any event; error stays set
     * until HideError or SuccessLoading clears it.
     */
    data class State(
            val success: Boolean = false,
            val isChecked: Boolean = false,
            val loading: Boolean = false,
            val error: Throwable? = null
    )

    sealed class StateChanges {

        class StartLoading(val enabled: Boolean) : StateChanges()
        class SuccessLoading(val enabled: Boolean) : StateChanges()

        class SuccessUpdate(val enabled: Boolean) : StateChanges()
        class Error(val error: Throwable) : StateChanges()

        object HideError : StateChanges()

    }

    sealed class Event {

        object GetUserSettings : Event()

        class SwitchersScopeChanged(val enabled: Boolean) : Event()
    }

}
