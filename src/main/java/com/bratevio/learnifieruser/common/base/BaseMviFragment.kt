/*
 * Base MVI fragment with the same binding lifecycle as the dialog base: the resLayoutId() layout
 * is inflated in onCreateView and the binding is dropped in onDestroyView.
 */
package com.bratevio.learnifieruser.common.base

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.mosby3.mvi.MviFragment
import com.hannesdorfmann.mosby3.mvi.MviPresenter
import com.bratevio.learnifieruser.common.base.mvi.MviView

abstract class BaseMviFragment<DB : ViewDataBinding, VS, V : MviView<VS>, P : MviPresenter<V, in VS>> :
    MviFragment<V, P>(), BackPressHandler {

    /**
     * Public to read, settable only from this class and subclasses; null outside the view's
     * lifetime.
     */
    var viewBinding: DB? = null
        protected set

    /**
     * Exposes the same value under the JVM name viewBindingOrNull.
     */
    @JvmName("viewBindingOrNull")
    fun getViewBinding(): DB? = viewBinding

    abstract fun resLayoutId(): Int// to inflate the layout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), resLayoutId(), container, false)
        return viewBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

}
