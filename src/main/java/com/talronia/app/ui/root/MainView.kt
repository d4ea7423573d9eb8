/*
 * Declares the MVI contract of the root screen: the view exposes a connectivity stream and a
 * stream of tab-selection transitions, and renders State. Events and StateChanges each carry
 * single-field updates that line up with State's fields.
 */
package com.talronia.app.ui.root

import android.view.View
import com.bratevio.learnifieruser.common.base.mvi.MviView
import com.bratevio.learnifieruser.common.base.mvi.Transition
import io.reactivex.Observable

interface MainView: MviView<MainView.State> {
    fun observeInternet(): Observable<Boolean>
    fun selectTabIntent(): Observable<Transition>

    /**
     * The defaults start on tab 0 with a connection assumed, so the hint starts hidden
     * (View.GONE). The hint stores a View visibility constant, not a boolean.
     */
    data class State(
        val currentTab: Int = 0,
        val popToRootTab: Boolean = false,
        val connected: Boolean = true,
        val showConnectionHint: Int = View.GONE
    )

    sealed class Event {
        object Idle: Event(), Transition
        object GoToMainScreen: Event(), Transition
        object GoToNotifications: Event(), Transition
        object GoToSettingsScreen: Event(), Transition
        // Unlike the other events, this one is not a Transition, so selectTabIntent cannot emit
        // it.
        class TabSelected(val tab: Int, val popToRootTab: Boolean = true) : Event()
    }

    sealed class StateChanges {
        class ConnectionChanged(val connected: Boolean) : StateChanges()
        class ConnectionHintVisibility(val visibility: Int) : StateChanges()
        class SelectTab(val tabIndex: Int, val popToRootTab: Boolean) : StateChanges()
    }
}
