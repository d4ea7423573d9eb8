/*
 * Base MVI dialog fragment that inflates the getResLayoutId() layout with data binding in
 * onCreateView and clears the binding in onDestroyView, so viewBinding is non-null only while the
 * view exists.
 */
package com.bratevio.learnifieruser.common.base

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.mosby3.mvi.MviPresenter
import com.hannesdorfmann.mosby3.mvi.MviDialogFragment
import com.bratevio.learnifieruser.common.base.mvi.MviView

abstract class BaseMviDialogFragment<DB : ViewDataBinding, VS, V : MviView<VS>, P : MviPresenter<V, in VS>> :
    MviDialogFragment<V, P>(), BackPressHandler {

    /**
     * The setter is private, so subclasses can only read it.
     */
    protected var viewBinding: DB? = null
        private set

    abstract fun getResLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            getResLayoutId(), container, false
        )
        return viewBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // itself lives on.
        viewBinding = null
    }

}
