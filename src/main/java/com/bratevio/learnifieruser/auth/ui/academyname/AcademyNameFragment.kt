/*
 * Shows the academy-name screen of an MVI flow. Text edits and next-button taps become event
 * streams for the presenter, and each State it sends is drawn through the data binding. The
 * presenter is resolved from the Koin context. Taps on the terms text open a browser.
 */
package com.bratevio.learnifieruser.auth.ui.academyname

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.bratevio.learnifieruser.auth.R
import com.bratevio.learnifieruser.auth.databinding.FragmentAcademyNameBinding
import com.bratevio.learnifieruser.common.base.BaseMviFragment
import com.bratevio.learnifieruser.common.utils.getEditTextAfterTextChangeTransformer

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import org.koin.KoinContext
import org.koin.dsl.context.emptyParameters
import org.koin.standalone.StandAloneContext

class AcademyNameFragment : BaseMviFragment<FragmentAcademyNameBinding, AcademyNameView.State, AcademyNameView, AcademyNamePresenter>(), AcademyNameView {

    override fun resLayoutId(): Int = R.layout.fragment_academy_name

    /**
     * Emits a single true on subscription and then completes, so no further web events follow.
     */
    override fun observeWebEventsIntent(): Observable<Boolean> {
        return Observable.just(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The timed skip drops every tap made in the first 300 ms after subscribing; each later
        // tap opens the terms page in a browser.
        RxView.clicks(viewBinding!!.tvTerms)
            .map {}
            .skip(300, TimeUnit.MILLISECONDS)
            .subscribe {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/terms-of-service/"))
                startActivity(browserIntent)
            }
        return viewBinding!!.root
    }

    /**
     * Each text change passes through the shared transformer before it is wrapped as a validation
     * event.
     */
    override fun validateAcademyName(): Observable<AcademyNameView.Event.ValidateAcademyName> {
        return RxTextView.afterTextChangeEvents(viewBinding!!.etAcademyName)
            .compose(getEditTextAfterTextChangeTransformer())
            .map { AcademyNameView.Event.ValidateAcademyName(it) }
    }

    /**
     * Uses the same 300 ms start-up skip as the terms link. The name is read from the field at tap
     * time, so it can differ from the last validated text.
     */
    override fun goToSignIn(): Observable<AcademyNameView.GoToSignInScreen> {
        return RxView.clicks(viewBinding!!.btnNext)
            .map {}
            .skip(300, TimeUnit.MILLISECONDS)
            .map { AcademyNameView.GoToSignInScreen(viewBinding!!.etAcademyName.text.toString()) }
    }

    override fun render(viewState: AcademyNameView.State) {
        viewBinding!!.setViewState(viewState)
        if (viewState.error != null) {
            // Shown on every render with a non-null error, so re-rendering the same state shows it
            // again. An error without a message shows the general one.
            Snackbar
                .make(viewBinding!!.root, viewState.error!!.message ?: getString(R.string.err_something_went_wrong), Snackbar.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Resolves the presenter from the global Koin context under an empty-string name with no
     * parameters.
     */
    override fun createPresenter(): AcademyNamePresenter {
        return (StandAloneContext.koinContext as KoinContext).get("", emptyParameters())
    }
}
