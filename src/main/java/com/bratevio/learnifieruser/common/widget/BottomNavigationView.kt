/*
 * Subclasses the support BottomNavigationView so every item keeps a fixed, non-shifting layout.
 * After inflation it reaches the inner menu view, clears its private shifting flag through
 * reflection, and then turns shifting off on each item view. If the field is missing or cannot be
 * written, the error is logged and the items keep their default behavior.
 */
package com.bratevio.learnifieruser.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.support.design.internal.BottomNavigationItemView
import android.support.design.internal.BottomNavigationMenuView
import android.util.AttributeSet
import android.util.Log

class BottomNavigationView : android.support.design.widget.BottomNavigationView {
    constructor (context: Context?) : super(context)
    constructor (context: Context?, attrs: AttributeSet) : super(context, attrs)
    constructor (context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @SuppressLint("RestrictedApi")
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Expects the first child to be the menu view; any other child type throws
        // ClassCastException here.
        val menuView = getChildAt(0) as BottomNavigationMenuView
        try {
            // Turn off the shifting animation through the menu view's private field
            menuView.javaClass.getDeclaredField("mShiftingMode")
                .apply {
                    isAccessible = true
                    setBoolean(menuView, false)
                    // Accessibility is restored after the write so the field goes back to its
                    // original access state.
                    isAccessible = false
                }
            for (i in 0 until menuView.childCount) {
                (menuView.getChildAt(i) as BottomNavigationItemView)
                    .apply {
                        setShiftingMode(false)
                        // Reapplies each item's checked state from its menu item so the
                        // highlighted item matches the new layout.
                        setChecked(itemData.isChecked)
                    }
            }
        } catch (ex: NoSuchFieldException) {
            Log.e(" BottomNavigationView", "Unable to get shift mode field", ex)
        } catch (ex: IllegalAccessException) {
            Log.e("BottomNavigationView", "Unable to change value of shift mode", ex)
        }
    }
}
