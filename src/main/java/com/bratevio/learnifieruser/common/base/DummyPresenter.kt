/*
 * Supplies a presenter for views with no real state; its view state stream stays silent, so a
 * bound view is never rendered.
 */
package com.bratevio.learnifieruser.common.base

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.bratevio.learnifieruser.common.base.mvi.MviView
import io.reactivex.Observable
import kotlin.LazyThreadSafetyMode.NONE

/**
 * Presenter whose view state stream never emits.
 */
class DummyPresenter : MviBasePresenter<MviView<in Unit>, Unit>() {

    companion object {
        /**
         * NONE mode creates the instance on first access without any locking.
         */
        val INSTANCE: DummyPresenter by lazy(mode = NONE) { DummyPresenter() }
    }

    override fun bindIntents() {
        // Observable.never neither emits nor completes, so render is never called.
        subscribeViewState(Observable.never()) { view, viewState -> view.render(viewState) }
    }

}
