/*
 * Screen where the user types a problem description and sends it from a toolbar menu item. It
 * exposes two event streams: one fires on each edit of the text, and one fires on taps of the send
 * item and carries the current text. render turns each state into the send item's enabled flag,
 * plus a confirmation snackbar on success or an error snackbar. The intent methods and render read
 * binding, so onViewCreated must run first.
 */
package com.bratevio.learnifieruser.profile.ui.reportproblem

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.view.View
import com.jakewharton.rxbinding2.support.v7.widget.RxToolbar
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.afterTextChangeEvents
import com.bratevio.learnifieruser.common.base.BackPressHandler
import com.bratevio.learnifieruser.common.base.BaseMviFragment
import com.bratevio.learnifieruser.common.utils.editTextAfterTextChangeTransformer
import com.bratevio.learnifieruser.profile.R
import com.bratevio.learnifieruser.profile.databinding.FragmentReportProblemBinding
import io.reactivex.Observable
import org.koin.KoinContext
import org.koin.standalone.StandAloneContext
import java.util.concurrent.TimeUnit

class ReportProblemFragment : BaseMviFragment<FragmentReportProblemBinding, ReportProblemView.State, ReportProblemView, ReportProblemPresenter>(), ReportProblemView, BackPressHandler {

    private lateinit var binding: FragmentReportProblemBinding

    override fun resLayoutId(): Int = R.layout.fragment_report_problem

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the base class has no binding yet.
        binding = getViewBinding()!! as FragmentReportProblemBinding
        // Clicks in the first 200 ms are ignored
        binding.toolbar.clicks().skip(200, TimeUnit.MILLISECONDS).subscribe { activity!!.onBackPressed() }
        // The menu is inflated here so that render and reportProblemIntent can find
        // menu_item_send.
        binding.toolbar.inflateMenu(R.menu.report_problem_menu)
    }

    override fun reportProblemIntent(): Observable<ReportProblemView.Event.ReportProblem> {
        // Taps on other menu items are dropped, and the text is read at the moment of the tap.
        val reportProblemMenuItemClicked = RxToolbar.itemClicks(binding.toolbar)
                .filter { it.itemId == R.id.menu_item_send }
                .map { ReportProblemView.Event.ReportProblem(binding.etProblemDescriptions.text.toString()) }
        return reportProblemMenuItemClicked
    }

    override fun emptyTextCheckerIntent(): Observable<ReportProblemView.Event.ProblemTextChanged> {
        // Each edit passes through the shared transformer, and the event carries the field's whole
        // current text rather than the change.
        return binding.etProblemDescriptions.afterTextChangeEvents()
                .compose(editTextAfterTextChangeTransformer)
                .map { ReportProblemView.Event.ProblemTextChanged(binding.etProblemDescriptions.text.toString()) }
    }

    override fun render(viewState: ReportProblemView.State) {
        binding.toolbar.menu.findItem(R.id.menu_item_send).isEnabled = viewState.sendButtonEnabled
        // Clearing the field also fires an after-text-change event.
        if (viewState.success) {
            binding.etProblemDescriptions.text.clear()
            Snackbar.make(binding.root, R.string.reported, Snackbar.LENGTH_SHORT).show()
        }
        viewState.error?.let {
            // An error without a message shows the general one.
            Snackbar.make(binding.root, it.message ?: getString(R.string.err_something_went_wrong), Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * The presenter is taken from Koin's global context, not built here.
     */
    override fun createPresenter(): ReportProblemPresenter = (StandAloneContext.koinContext as KoinContext).get()
}
