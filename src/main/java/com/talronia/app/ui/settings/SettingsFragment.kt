package com.talronia.app.ui.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talronia.app.R
import com.talronia.app.databinding.FragmentSettingsBinding
import com.bratevio.learnifieruser.common.base.BaseFragmentWithoutPresenter

class SettingsFragment : BaseFragmentWithoutPresenter<FragmentSettingsBinding>(), View.OnClickListener{
    @SuppressLint("CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs first: viewBinding is read with !! right after it.
        super.onCreateView(inflater, container, savedInstanceState)
        // All five views share this fragment as listener, so onClick tells them apart by view id.
        viewBinding!!.tvProfile.setOnClickListener(this)
        viewBinding!!.tvNotifications.setOnClickListener(this)
        viewBinding!!.tvPrivacyPolicy.setOnClickListener(this)
        viewBinding!!.tvTermsOfService.setOnClickListener(this)
        viewBinding!!.btnLogout.setOnClickListener(this)
        // Returns the binding's root, not the super result.
        return viewBinding!!.root
    }

    override fun onClick(v: View?) {
        when(v?.id) {
        }
    }

    override fun resLayoutId() = R.layout.fragment_settings
}
