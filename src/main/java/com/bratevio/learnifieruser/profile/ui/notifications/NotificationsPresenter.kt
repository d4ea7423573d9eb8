/*
 * Runs the notification settings screen as an MVI presenter. Each of the two view event streams is
 * switch-mapped to a use-case call on the io scheduler. That call emits StartLoading first, then
 * either a success change or Error followed by HideError. intentStream merges both change streams,
 * and reduceState turns each change plus the current State into the next State, starting from the
 * all-default State that initialState returns.
 */
package com.bratevio.learnifieruser.profile.ui.notifications

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.bratevio.learnifieruser.common.base.BaseMviPresenter
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import com.bratevio.learnifieruser.profile.domain.interactor.GetNotificationSettingsUseCase
import com.bratevio.learnifieruser.profile.domain.interactor.UpdateNotificationSettingsUseCase
import com.bratevio.learnifieruser.profile.ui.notifications.NotificationsView.StateChanges
import com.bratevio.learnifieruser.profile.ui.notifications.NotificationsView.StateChanges.Error
import com.bratevio.learnifieruser.profile.ui.notifications.NotificationsView.StateChanges.HideError
import com.bratevio.learnifieruser.profile.ui.notifications.NotificationsView.StateChanges.StartLoading
import com.bratevio.learnifieruser.profile.ui.notifications.NotificationsView.StateChanges.SuccessLoading
import com.bratevio.learnifieruser.profile.ui.notifications.NotificationsView.StateChanges.SuccessUpdate
import io.reactivex.Observable
import io.reactivex.functions.Function

class NotificationsPresenter(
        schedulers: SchedulerProvider,
        private val getNotificationSettingsUseCase: GetNotificationSettingsUseCase,
        private val updateNotificationSettingsUseCase: UpdateNotificationSettingsUseCase
) : BaseMviPresenter<NotificationsView.State, NotificationsView>(schedulers) {

    override fun intentStream(): Observable<*> {
        val userSettingsIntent = intent(object : MviBasePresenter.ViewIntentBinder<NotificationsView, NotificationsView.StateChanges> {
            override fun bind(view: NotificationsView): Observable<NotificationsView.StateChanges> {
                // switchMap drops the result of any load still running when a new GetUserSettings
                // event arrives, so only the latest request reaches the state; StartLoading(false)
                // unchecks the switch while the load runs.
                return view.getUserSettings()
                        .switchMap {
                            // The loaded value is cast to Boolean inside map, so a non-Boolean
                            // emission throws there and onErrorResumeNext turns it into Error then
                            // HideError, ending only this inner stream and not the view's event
                            // stream.
                            getNotificationSettingsUseCase.getSettings()
                                    .map<StateChanges>{ SuccessLoading(it as Boolean) }
                                    .cast( StateChanges::class.java )
                                    .startWith(StartLoading(false))
                                    .onErrorResumeNext(Function { throwable: Throwable -> Observable.just(Error(throwable), HideError) })
                                    .subscribeOn(schedulers.io())
                        }
            }
        })

        val switchersScopeUpdate = intent(object : MviBasePresenter.ViewIntentBinder<NotificationsView, NotificationsView.StateChanges>{
            override fun bind(view: NotificationsView): Observable<NotificationsView.StateChanges> {
                return view.sendSwitchersScopeUpdate()
                        .switchMap {
                            // StartLoading carries the requested value, so the switch shows it at
                            // once: turning it on gives isChecked = true and loading = true, then
                            // SuccessUpdate sets isChecked to whatever update emits, while Error
                            // leaves isChecked at true and only clears loading and success.
                            updateNotificationSettingsUseCase.update(it.enabled)
                                    .map<StateChanges>{SuccessUpdate(it)}
                                    .cast( StateChanges::class.java )
                                    .startWith(StartLoading(it.enabled))
                                    .onErrorResumeNext(Function { throwable: Throwable -> Observable.just(Error(throwable), HideError) })
                                    .subscribeOn(schedulers.io())
                        }
            }
        })



        return Observable.merge(userSettingsIntent, switchersScopeUpdate)
    }

    override fun initialState(): NotificationsView.State {
        return NotificationsView.State()
    }

    /**
     * SuccessLoading clears error but leaves success as it was, SuccessUpdate leaves error
     * untouched, and HideError resets only error; any object that matches no listed change returns
     * the state unchanged.
     */
    override fun reduceState(state: NotificationsView.State, changes: Any): NotificationsView.State {
        return when(changes) {
            is StartLoading -> { state.copy(success = false, isChecked = changes.enabled, loading = true) }
            is SuccessLoading -> { state.copy(isChecked = changes.enabled, loading = false, error = null) }

            is SuccessUpdate -> { state.copy(success = true, isChecked = changes.enabled, loading = false ) }
            is Error -> { state.copy(success = false, loading = false, error = changes.error) }

            is HideError -> { state.copy(error = null) }
            else -> state
        }
    }


}
