/*
 * Base for data-bound fragments with Unit state and an empty render, holding state for left,
 * middle and right slots: enabled and callback flags, a root URL, a last URL and a jsCode string
 * for each slot, plus a notifications count. onSaveInstanceState writes the strings, callback
 * flags and count into the Bundle under keys named after the fields. onActivityCreated reads them
 * back under the same keys when a saved state exists, so the two key lists must stay in step. The
 * enabled flags are never saved and start again as false.
 */
package com.bratevio.learnifieruser.common.base

import android.databinding.ViewDataBinding
import android.os.Bundle
import com.hannesdorfmann.mosby3.mvi.MviPresenter
import com.bratevio.learnifieruser.common.base.mvi.MviView

abstract class BaseFragmentWithoutPresenter<DB : ViewDataBinding> : BaseMviFragment<DB, Unit, MviView<Unit>, MviPresenter<MviView<Unit>, Unit>>(), MviView<Unit>, BackPressHandler {

    protected var isLeftButtonEnabled = false
    protected var isMiddleButtonEnabled = false
    protected var isRightButtonEnabled = false

    protected var isCallbackLeft = false
    protected var isCallbackMiddle = false
    protected var isCallbackRight = false

    protected var rootUrlLeft = ""
    protected var rootUrlMiddle = ""
    protected var rootUrlRight = ""

    protected var lastUrlLeft = ""
    protected var lastUrlMiddle = ""
    protected var lastUrlRight = ""

    protected var jsCodeLeft = ""
    protected var jsCodeMiddle = ""
    protected var jsCodeRight = ""

    /**
     * Starts at Int.MIN_VALUE until set or restored; a restore from a Bundle with no stored count
     * gives 0, the Bundle default for getInt.
     */
    protected var notificationsCount = Int.MIN_VALUE

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs only on re-creation; on a first start savedInstanceState is null and the field
        // defaults stay.
        savedInstanceState?.let {
            // A missing or null entry falls back to an empty string, so these fields stay
            // non-null.
            rootUrlLeft = it.getString("rootUrlLeft")?.let { it } ?: ""
            rootUrlMiddle = it.getString("rootUrlMiddle")?.let { it } ?: ""
            rootUrlRight = it.getString("rootUrlRight")?.let { it } ?: ""
            lastUrlLeft = it.getString("lastUrlLeft")?.let { it } ?: ""
            lastUrlMiddle = it.getString("lastUrlMiddle")?.let { it } ?: ""
            lastUrlRight = it.getString("lastUrlRight")?.let { it } ?: ""

            jsCodeLeft = it.getString("jsCodeLeft")?.let { it } ?: ""
            jsCodeMiddle = it.getString("jsCodeMiddle")?.let { it } ?: ""
            jsCodeRight = it.getString("jsCodeRight")?.let { it } ?: ""

            // Missing keys read as false, matching the field defaults.
            isCallbackLeft = it.getBoolean("isCallbackLeft")
            isCallbackMiddle = it.getBoolean("isCallbackMiddle")
            isCallbackRight = it.getBoolean("isCallbackRight")

            notificationsCount = it.getInt("notificationsCount")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString("rootUrlLeft", rootUrlLeft)
        outState.putString("rootUrlMiddle", rootUrlMiddle)
        outState.putString("rootUrlRight", rootUrlRight)

        outState.putString("lastUrlLeft", lastUrlLeft)
        outState.putString("lastUrlMiddle", lastUrlMiddle)
        outState.putString("lastUrlRight", lastUrlRight)

        outState.putBoolean("isCallbackLeft", isCallbackLeft)
        outState.putBoolean("isCallbackMiddle", isCallbackMiddle)
        outState.putBoolean("isCallbackRight", isCallbackRight)

        outState.putString("jsCodeLeft", jsCodeLeft)
        outState.putString("jsCodeMiddle", jsCodeMiddle)
        outState.putString("jsCodeRight", jsCodeRight)

        outState.putInt("notificationsCount", notificationsCount)
    }

    override fun render(viewState: Unit) {

    }

    /**
     * The same DummyPresenter.INSTANCE is returned on every call, for every subclass.
     */
    override fun createPresenter(): MviPresenter<MviView<Unit>, Unit> {
        return DummyPresenter.INSTANCE as MviPresenter<MviView<Unit>, Unit>
    }
}
