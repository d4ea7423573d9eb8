/*
 * Shows the screen after a reset email goes out. The toolbar's back arrow returns to the previous
 * screen, and a button opens the device's mail app. Both handlers are wired in onCreateView after
 * the base class has run, and each one ignores clicks for its first 300 ms.
 */
package com.bratevio.learnifieruser.auth.ui.password.emailsent

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding2.support.v7.widget.RxToolbar
import com.jakewharton.rxbinding2.view.clicks
import com.bratevio.learnifieruser.auth.R
import com.bratevio.learnifieruser.auth.databinding.FragmentEmailSentBinding
import com.bratevio.learnifieruser.common.base.BaseFragmentWithoutPresenter
import java.util.concurrent.TimeUnit

class EmailSentFragment : BaseFragmentWithoutPresenter<FragmentEmailSentBinding>() {

    override fun resLayoutId(): Int {
        return R.layout.fragment_email_sent
    }

    @SuppressLint("CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The time-based skip drops only clicks made within 300 ms of subscribing. It does not
        // throttle repeated taps later on.
        RxToolbar.navigationClicks(viewBinding!!.toolbar).skip(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    activity!!.onBackPressed()
                }

        viewBinding!!.btnGoToEmail.clicks()
                .skip(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    // ACTION_MAIN with the app-email category opens a mail app's main screen
                    // rather than a compose screen, and the flags start it in its own cleared
                    // task.
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.addCategory(Intent.CATEGORY_APP_EMAIL)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    // Without a mail app the tap does nothing.
                    try {
                        activity!!.startActivity(intent)
                    } catch (ignored: ActivityNotFoundException) {}
                }
        return viewBinding!!.root
    }
}
