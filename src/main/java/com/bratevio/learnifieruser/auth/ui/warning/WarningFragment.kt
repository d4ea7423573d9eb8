/*
 * Shows one of three warning screens, chosen by a WarningType stored in the fragment arguments
 * under "type". The companion factories build each instance with that argument. onCreateView
 * inflates the data-binding layout, onViewCreated fills in the title and description for the type,
 * and onDestroyView drops the binding. A fragment built without arguments skips the filling step
 * and keeps the layout's own text.
 */
package com.bratevio.learnifieruser.auth.ui.warning

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bratevio.learnifieruser.auth.R
import com.bratevio.learnifieruser.auth.databinding.FragmentWarningBinding

class WarningFragment : Fragment () {

    companion object {

        /**
         * Kotlin enums are Serializable, so bundleOf stores the value as one, and onViewCreated
         * casts it back.
         */
        enum class WarningType {
            SIGN_UP_CLOSED,
            SIGN_UP_LIMIT_REACHED,
            EMAIL_CONFIRM_EXPIRED
        }

        fun instanceSignUpLimitReached(): WarningFragment {
            val warningFragment = WarningFragment()
            warningFragment.arguments = bundleOf("type" to WarningType.SIGN_UP_LIMIT_REACHED)
            return warningFragment
        }

        fun instanceSignUpClosed(): WarningFragment {
            val warningFragment = WarningFragment()
            warningFragment.arguments = bundleOf("type" to WarningType.SIGN_UP_CLOSED)
            return warningFragment
        }

        fun instanceEmailConfirmExpired(): WarningFragment {
            val warningFragment = WarningFragment()
            warningFragment.arguments = bundleOf("type" to WarningType.EMAIL_CONFIRM_EXPIRED)
            return warningFragment
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView, which the !! uses below depend on.
     */
    private var binding: FragmentWarningBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_warning, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            arguments?.run {
                // If arguments exist but hold no "type", the cast of null to WarningType throws.
                when (get("type") as WarningType) {
                    WarningType.SIGN_UP_LIMIT_REACHED -> {
                        // Inside these run blocks, getString with a resource id resolves to
                        // Fragment.getString, because Bundle.getString takes a String key.
                        tvWarningTitle.text = getString(R.string.warning_registration_not_possible_title)
                        tvWarningDescription.text =
                            SpannableStringBuilder().run {
                                apply {
                                    append(getString(R.string.warning_registration_not_possible))
                                    appendLine()
                                    append(getString(R.string.warning_registration_limit_reached))
                                }
                            }
                    }
                    WarningType.SIGN_UP_CLOSED -> {
                        tvWarningTitle.text = getString(R.string.warning_registration_closed_title)
                        tvWarningDescription.text = getString(R.string.warning_registration_closed)
                    }
                    WarningType.EMAIL_CONFIRM_EXPIRED -> {
                        tvWarningTitle.text = getString(R.string.warning_email_expired_title)
                        tvWarningDescription.text = getString(R.string.warning_email_expired)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so releasing the binding here keeps the destroyed
        // views from being held.
        binding = null
    }

}
