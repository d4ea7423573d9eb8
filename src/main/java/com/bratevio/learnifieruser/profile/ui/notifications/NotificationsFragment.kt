/*
 * Turns a data-bound notification-settings screen into event streams for its presenter and draws
 * each state it gets back. One event asks for the user's settings, and each click on the switch
 * sends its checked value. Each rendered state goes into the layout binding, and any error shows a
 * snackbar. Toolbar clicks go back.
 */
package com.bratevio.learnifieruser.profile.ui.notifications

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.view.View
import com.jakewharton.rxbinding2.view.clicks
import com.bratevio.learnifieruser.common.base.BackPressHandler
import com.bratevio.learnifieruser.common.base.BaseMviFragment
import com.bratevio.learnifieruser.profile.R
import com.bratevio.learnifieruser.profile.databinding.FragmentNotificationsBinding
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.get

class NotificationsFragment : BaseMviFragment<FragmentNotificationsBinding, NotificationsView.State, NotificationsView, NotificationsPresenter>(), NotificationsView, BackPressHandler {

    override fun resLayoutId() = R.layout.fragment_notifications

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Time-based skip drops clicks in the first 200 ms after subscribing; later clicks call
        // the activity's back handling.
        viewBinding!!.toolbar.clicks().skip(200, TimeUnit.MILLISECONDS).subscribe {
            activity!!.onBackPressed()
        }

    }

    override fun getUserSettings(): Observable<NotificationsView.Event.GetUserSettings> {
        // Emits one event on subscription and completes, so settings are requested once per
        // subscription.
        return Observable.just(NotificationsView.Event.GetUserSettings)
    }

    override fun sendSwitchersScopeUpdate(): Observable<NotificationsView.Event.SwitchersScopeChanged> {
        // Each click reads isChecked after the toggle, so a click that turns the switch on sends
        // true; clicks in the first 300 ms are dropped.
        return viewBinding!!.switcherNotification.clicks().skip(300, TimeUnit.MILLISECONDS).map {
            NotificationsView.Event.SwitchersScopeChanged(viewBinding!!.switcherNotification.isChecked)
        }
    }

    override fun render(viewState: NotificationsView.State) {
        val binding = viewBinding!!
        binding.viewState = viewState

        // The snackbar appears on every render whose state carries an error; the message must be
        // non-null or `!!` throws.
        viewState.error?.let {
            Snackbar.make(binding.root, it.message!!, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Resolved from the Koin container rather than constructed here.
     */
    override fun createPresenter(): NotificationsPresenter = get()

}
