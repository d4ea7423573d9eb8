/*
 * Opens the device's mail app when the user taps the email button. Taps go to the presenter as
 * GoToMail events, and the state comes back through render, which starts the mail app only while
 * showMailPicker is true.
 */
package com.bratevio.learnifieruser.auth.ui.invitationonitsway

import android.content.ActivityNotFoundException
import android.content.Intent
import com.jakewharton.rxbinding2.view.clicks
import com.bratevio.learnifieruser.auth.R
import com.bratevio.learnifieruser.auth.databinding.FragmentInvitationOnItsWayBinding
import com.bratevio.learnifieruser.common.base.BackPressHandler
import com.bratevio.learnifieruser.common.base.BaseMviFragment
import io.reactivex.Observable
import org.koin.KoinContext
import org.koin.standalone.StandAloneContext
import java.util.concurrent.TimeUnit

class InvitationOnItsWayFragment :
        BaseMviFragment<FragmentInvitationOnItsWayBinding, InvitationOnItsWayView.State, InvitationOnItsWayView, InvitationOnItsWayPresenter>(),
        InvitationOnItsWayView,
        BackPressHandler {

    override fun resLayoutId(): Int = R.layout.fragment_invitation_on_its_way

    override fun goToMail(): Observable<InvitationOnItsWayView.Event.GoToMail> {
        // A timed skip drops only taps in the first 200 ms after subscription, not repeat taps
        // later. viewBinding must already be set when the presenter subscribes, or !! throws.
        return viewBinding!!.btnGoToEmail.clicks()
                .skip(200L, TimeUnit.MILLISECONDS)
                .map { InvitationOnItsWayView.Event.GoToMail }
    }

    override fun observeWebView(): Observable<InvitationOnItsWayView.Event.ObserveWebEvents> {
        // Emits one event at once; the presenter maps it to true, which reduceState leaves
        // unchanged.
        return Observable.just(InvitationOnItsWayView.Event.ObserveWebEvents)
    }

    override fun render(viewState: InvitationOnItsWayView.State) {
        if (viewState.showMailPicker) {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_APP_EMAIL)
            // CLEAR_TASK needs NEW_TASK here, so the mail app starts in its own cleared task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Runs on every render where the flag is true. Throws if the fragment is not attached.
            // Without a mail app nothing opens.
            try {
                activity!!.startActivity(intent)
            } catch (ignored: ActivityNotFoundException) {}
        }
    }

    /**
     * The cast assumes the global Koin context is a KoinContext.
     */
    override fun createPresenter(): InvitationOnItsWayPresenter =
            (StandAloneContext.koinContext as KoinContext).get<InvitationOnItsWayPresenter>()
}
