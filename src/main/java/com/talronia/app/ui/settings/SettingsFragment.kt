/*
 * Shows the settings screen and turns taps on its rows and on the logout button into navigation.
 * The fragment is itself the click listener for all five views. Its dependencies come from Koin.
 * Logout is an asynchronous server call, and its subscription is kept so that onDestroy can cancel
 * it.
 */
package com.talronia.app.ui.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talronia.app.R
import com.talronia.app.databinding.FragmentSettingsBinding
import com.bratevio.learnifieruser.auth.domain.service.AuthService
import com.bratevio.learnifieruser.common.base.BaseFragmentWithoutPresenter
import com.talronia.app.navigation.RootCoordinator
import com.talronia.app.navigation.RootNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

class SettingsFragment : BaseFragmentWithoutPresenter<FragmentSettingsBinding>(), View.OnClickListener{

    /**
     * Koin's inject is lazy, so each dependency is resolved on its first use.
     */
    private val coordinator: RootCoordinator by inject()
    private val navigator: RootNavigator by inject()
    private val authService: AuthService by inject()

    /**
     * Null until logout is tapped. The subscription is kept so that onDestroy can dispose a logout
     * that is still running.
     */
    private var logoutDisposable: Disposable? = null

    @SuppressLint("CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // viewBinding must be non-null after this call, or the !! below will throw. The view this
        // call returns is dropped, and the binding's root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding!!.tvProfile.setOnClickListener(this)
        viewBinding!!.tvNotifications.setOnClickListener(this)
        viewBinding!!.tvPrivacyPolicy.setOnClickListener(this)
        viewBinding!!.tvTermsOfService.setOnClickListener(this)
        viewBinding!!.btnLogout.setOnClickListener(this)
        return viewBinding!!.root
    }

    /**
     * Log out ends as the main web view's does: the server first, then the SSO login.
     */
    override fun onClick(v: View?) {
        // A null view, or any id that is not listed, falls through with no action.
        when(v?.id) {
            R.id.tv_profile -> navigator.showSetupProfile()
            R.id.tv_privacy_policy -> coordinator.goToPrivacy()
            R.id.tv_terms_of_service -> coordinator.goToTermsAndConditions()
            // The logout runs on the io scheduler, and navigation happens on the main thread as UI
            // work requires. There is no error callback, so a failed logout never navigates.
            R.id.btn_logout -> logoutDisposable = authService.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { coordinator.goToSSOLogin() }
        }
    }

    override fun onDestroy() {
        // Disposing keeps the navigation callback from firing after the fragment is gone. The safe
        // call covers the case where logout was never tapped.
        logoutDisposable?.dispose()
        super.onDestroy()
    }

    override fun resLayoutId() = R.layout.fragment_settings
}
