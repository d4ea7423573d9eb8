package com.bratevio.learnifieruser.common.base

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.bratevio.learnifieruser.common.base.mvi.MviView
import com.bratevio.learnifieruser.common.base.mvi.Transition
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

abstract class BaseMviPresenter<VS : Any, V : MviView<in VS>>(
        val schedulers: SchedulerProvider
) : MviBasePresenter<V, VS>() {

    private var navigationStreamDisposable: Disposable? = null

    final override fun bindIntents() {

        // With transitions on, the intent stream has two subscribers, so it is shared to subscribe
        // to intentStream() once rather than run its side effects twice.
        val supportTransitions = supportTransitions()

        // Gather all possible intents
        val intentStream = if (supportTransitions) intentStream().share() else intentStream()

        if (supportTransitions) {
            navigationStreamDisposable = intentStream
                    .ofType(Transition::class.java)
                    .observeOn(schedulers.main())
                    .subscribe {
                        onTransition(it)
                    }
        }

        // Process intents and reduce them to viewState
        val initialState = initialState()
        // scan emits initialState first, and Transition items reach reduceState too;
        // distinctUntilChanged skips render when the new state equals the last.
        val observable = intentStream
                .scan(initialState) { state, changes -> reduceState(state, changes) }
                .distinctUntilChanged()
                .observeOn(schedulers.main())

        subscribeViewState(observable) { view, state ->
            view.render(state)
        }
    }

    override fun unbindIntents() {
        // Only the transition subscription is disposed here; MviBasePresenter owns the view state
        // subscription.
        navigationStreamDisposable?.dispose()
    }

    /**
     * Implement this method to reduce the changes emitted by [intentStream] to a new view state
     *
     * @param state [VS] The previous view state
     * @param changes an item emitted by [intentStream]
     *
     * @return [VS] the new view state
     */
    protected abstract fun reduceState(state: VS, changes: Any): VS

    protected abstract fun intentStream(): Observable<out Any>

    protected abstract fun initialState(): VS

    protected open fun onTransition(transition: Transition) {
        // Default implementation, do nothing
    }

    protected open fun supportTransitions(): Boolean {
        return true
    }
}
