/*
 * Base MVI activity that lays out its screen through data binding: onCreate calls super first,
 * then sets the resLayoutId() layout as the content view, keeps the binding in viewBinding and
 * colors the navigation bar.
 */
package com.bratevio.learnifieruser.common.base

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import com.hannesdorfmann.mosby3.mvi.MviActivity
import com.hannesdorfmann.mosby3.mvi.MviPresenter
import com.bratevio.learnifieruser.common.R
import com.bratevio.learnifieruser.common.base.mvi.MviView

abstract class BaseMviActivity<DB : ViewDataBinding, VS, V : MviView<VS>, P : MviPresenter<V, in VS>> : MviActivity<V, P>() {

    /**
     * Assigned in onCreate; reading it before then throws.
     */
    protected lateinit var viewBinding: DB

    abstract fun resLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, resLayoutId())

        window.navigationBarColor = resources.getColor(R.color.learnifirerGray)
    }
}
