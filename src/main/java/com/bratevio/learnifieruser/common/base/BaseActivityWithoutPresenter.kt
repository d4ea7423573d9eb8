/*
 * Base for data-bound activities with no view state of their own: the state type is Unit, render
 * ignores it, and createPresenter returns DummyPresenter.INSTANCE cast to the expected presenter
 * type.
 */
package com.bratevio.learnifieruser.common.base

import android.databinding.ViewDataBinding
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvi.MviPresenter
import com.bratevio.learnifieruser.common.base.mvi.MviView

abstract class BaseActivityWithoutPresenter<DB : ViewDataBinding> : BaseMviActivity<DB, Unit, MviView<Unit>, MviPresenter<MviView<Unit>, Unit>>(),
        MviView<Unit> {
    override fun render(viewState: Unit) {

    }

    override fun createPresenter(): MviBasePresenter<MviView<Unit>, Unit> {
        return DummyPresenter.INSTANCE as MviBasePresenter<MviView<Unit>, Unit>
    }
}
