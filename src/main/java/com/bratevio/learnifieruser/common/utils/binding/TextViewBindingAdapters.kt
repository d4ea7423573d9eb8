/*
 * Lets layouts set a TextView's four compound drawables by resource id in a single call, with each
 * one keeping its intrinsic bounds.
 */
package com.bratevio.learnifieruser.common.utils.binding

import android.databinding.BindingAdapter
import android.support.annotation.DrawableRes
import android.widget.TextView

@BindingAdapter(
    requireAll = false,
    value = [
        "android:drawableLeft",
        "android:drawableTop",
        "android:drawableRight",
        "android:drawableBottom"]
)
/**
 * Any side left unset gets 0, which setCompoundDrawablesWithIntrinsicBounds treats as no drawable,
 * so it clears that side.
 */
fun TextView.bindDrawables(
    @DrawableRes drawableLeft: Int,
    @DrawableRes drawableResTop: Int,
    @DrawableRes drawableResRight: Int,
    @DrawableRes drawableResBottom: Int
) = setCompoundDrawablesWithIntrinsicBounds(
    drawableLeft,
    drawableResTop,
    drawableResRight,
    drawableResBottom
)
