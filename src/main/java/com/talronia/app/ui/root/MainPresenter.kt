/*
 * Turns MainActivity's connectivity and tab intents into state changes and navigation calls.
 * Connectivity updates become ConnectionChanged and ConnectionHintVisibility values, which
 * reduceState folds into the State the view renders. Tab Events reach onTransition, which calls
 * the matching screen callback supplied by the constructor. The presenter holds no navigation
 * logic of its own; which screens open depends on those callbacks.
 */
package com.talronia.app.ui.root

import android.view.View
import com.talronia.app.ui.root.MainView.Event
import com.talronia.app.ui.root.MainView.State
import com.talronia.app.ui.root.MainView.StateChanges
import com.talronia.app.ui.root.MainView.StateChanges.ConnectionChanged
import com.talronia.app.ui.root.MainView.StateChanges.ConnectionHintVisibility
import com.talronia.app.ui.root.MainView.StateChanges.SelectTab
import com.bratevio.learnifieruser.common.base.BaseMviPresenter
import com.bratevio.learnifieruser.common.base.mvi.Transition
import com.bratevio.learnifieruser.domain.interactor.ObserveInternetUseCase
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * The three lambdas are the only way this presenter changes screens.
 */
class MainPresenter(
        schedulers: SchedulerProvider,
        private val observeInternetUseCase: ObserveInternetUseCase,
        private val goToMainScreen: () -> Unit,
        private val goToNotificationsScreen: () -> Unit,
        private val goToSettingsScreen: () -> Unit
) : BaseMviPresenter<State, MainView>(schedulers) {

    override fun initialState(): State {
        return State()
    }

    /**
     * Merges the connectivity stream and the tab stream into a single stream of changes and
     * transitions.
     */
    override fun intentStream(): Observable<out Any> = Observable.merge(
            intent {
                it.observeInternet()
                        .switchMap { connected ->
                            observeInternetUseCase.observe()
                                    // switchMap drops the pending hide of an earlier reconnect
                                    // when the connection changes again.
                                    .switchMap { isConnected ->
                                        // Show the hint while offline; hide it two seconds after reconnecting
                                        if (isConnected) {
                                            // For example, a reconnect emits
                                            // ConnectionChanged(true) at once and
                                            // ConnectionHintVisibility(GONE) two seconds later;
                                            // cast widens the timer's type so startWith can put
                                            // the ConnectionChanged in front.
                                            Observable.timer(2, TimeUnit.SECONDS)
                                                    .map { ConnectionHintVisibility(View.GONE) }
                                                    .cast(StateChanges::class.java)
                                                    .startWith(ConnectionChanged(isConnected))
                                        } else {
                                            // Going offline emits both changes at once, so the
                                            // hint appears immediately.
                                            Observable.just(
                                                    ConnectionChanged(isConnected),
                                                    ConnectionHintVisibility(View.VISIBLE)
                                            )
                                        }
                                    }
                        }
            },
            intent {
                // Tab Events join the merged stream unchanged.
                it.selectTabIntent()
            }
    )

    override fun onTransition(transition: Transition) {
        // Any other Transition is ignored.
        when (transition) {
            is Event.GoToMainScreen -> goToMainScreen()
            is Event.GoToNotifications -> goToNotificationsScreen()
            is Event.GoToSettingsScreen -> goToSettingsScreen()
        }
    }

    /**
     * Each change updates only its own fields, and any change type not listed leaves the state as
     * it is.
     */
    override fun reduceState(state: State, changes: Any): State {
        return when (changes) {
            is SelectTab -> state.copy(
                    currentTab = changes.tabIndex,
                    popToRootTab = changes.popToRootTab
            )
            is ConnectionChanged -> {
                state.copy(
                        connected = changes.connected
                )
            }
            is ConnectionHintVisibility -> {
                state.copy(
                        showConnectionHint = changes.visibility
                )
            }
            else -> state
        }

    }
}
