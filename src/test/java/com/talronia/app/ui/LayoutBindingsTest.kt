/*
 * Inflates each listed layout from the auth, profile and app modules into a detached FrameLayout,
 * using a plain AppCompatActivity as context. It checks that DataBindingUtil returned the binding
 * class generated for that layout. The map pairs each layout id with its expected binding class.
 * Every entry is inflated, type-checked and then has its pending bindings executed. An expression
 * that throws when no variables are set therefore fails the test too, not only a wrong or missing
 * binding.
 */
package com.talronia.app.ui

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bratevio.learnifieruser.auth.databinding.ActivityUpdatePasswordBinding
import com.bratevio.learnifieruser.auth.databinding.FragmentAcademyNameBinding
import com.bratevio.learnifieruser.auth.databinding.FragmentEmailSentBinding
import com.bratevio.learnifieruser.auth.databinding.FragmentForgotPasswordBinding
import com.bratevio.learnifieruser.auth.databinding.FragmentInvitationOnItsWayBinding
import com.bratevio.learnifieruser.auth.databinding.FragmentSignInBinding
import com.bratevio.learnifieruser.auth.databinding.FragmentSignUpBinding
import com.bratevio.learnifieruser.auth.databinding.FragmentSignUpPasswordBinding
import com.bratevio.learnifieruser.auth.databinding.FragmentWarningBinding
import com.bratevio.learnifieruser.profile.databinding.ActivityProfileBinding
import com.bratevio.learnifieruser.profile.databinding.FragmentChangePasswordBinding
import com.bratevio.learnifieruser.profile.databinding.FragmentNotificationsBinding
import com.bratevio.learnifieruser.profile.databinding.FragmentProfileBinding
import com.bratevio.learnifieruser.profile.databinding.FragmentReportProblemBinding
import com.talronia.app.R
import com.talronia.app.databinding.FragmentMainWebViewBinding
import com.talronia.app.databinding.FragmentSettingsBinding
import com.talronia.app.databinding.FragmentSupportWebViewBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.reflect.KClass

/** Each layout inflates through DataBindingUtil into its own binding class. */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingsTest {

    @Test
    fun everyLayoutGivesItsBinding() {
        // A themed activity context, so views that read theme attributes during inflation can
        // resolve them.
        val activity = Robolectric.setupActivity(android.support.v7.app.AppCompatActivity::class.java)
        // The parent only supplies layout params. With attachToRoot false it stays empty, so one
        // parent serves every layout.
        val parent = FrameLayout(activity)
        val inflater = LayoutInflater.from(activity)
        // Keys are layout ids. A repeated id would keep only its last binding class, because mapOf
        // drops earlier duplicates.
        mapOf<Int, KClass<out ViewDataBinding>>(
            R.layout.activity_update_password to ActivityUpdatePasswordBinding::class,
            R.layout.fragment_academy_name to FragmentAcademyNameBinding::class,
            R.layout.fragment_email_sent to FragmentEmailSentBinding::class,
            R.layout.fragment_forgot_password to FragmentForgotPasswordBinding::class,
            R.layout.fragment_invitation_on_its_way to FragmentInvitationOnItsWayBinding::class,
            R.layout.fragment_sign_in to FragmentSignInBinding::class,
            R.layout.fragment_sign_up to FragmentSignUpBinding::class,
            R.layout.fragment_sign_up_password to FragmentSignUpPasswordBinding::class,
            R.layout.fragment_warning to FragmentWarningBinding::class,
            R.layout.activity_profile to ActivityProfileBinding::class,
            R.layout.fragment_change_password to FragmentChangePasswordBinding::class,
            R.layout.fragment_notifications to FragmentNotificationsBinding::class,
            R.layout.fragment_profile to FragmentProfileBinding::class,
            R.layout.fragment_report_problem to FragmentReportProblemBinding::class,
            R.layout.fragment_main_web_view to FragmentMainWebViewBinding::class,
            R.layout.fragment_settings to FragmentSettingsBinding::class,
            R.layout.fragment_support_web_view to FragmentSupportWebViewBinding::class
        ).forEach { (layout, bindingClass) ->
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, parent, false)
            // The failure message names the layout by its resource entry name and prints what was
            // returned, so a wrong class is visible in the report.
            assertTrue("${activity.resources.getResourceEntryName(layout)}: $binding", bindingClass.isInstance(binding))
            // Runs the binding expressions once, with every variable still unset.
            binding.executePendingBindings()
        }
    }
}
