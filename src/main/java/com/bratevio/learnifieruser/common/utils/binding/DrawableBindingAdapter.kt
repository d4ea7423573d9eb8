/*
 * Recolors the text, hint and compound drawables of EditText and TextView widgets from data
 * binding attributes. Each drawable is mutated before a color filter is applied, and a color value
 * of 0 is always taken as "leave unchanged".
 */
package com.bratevio.learnifieruser.common.utils.binding

import android.databinding.BindingAdapter
import android.graphics.PorterDuff
import android.support.annotation.ColorInt
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat
import android.widget.EditText
import android.widget.TextView

class DrawableBindingAdapter {

    @BindingAdapter(value = ["colorStyle"])
    fun setEditTextColorStyle(editText: EditText, @ColorRes colorRes: Int) {
        // A resource id of 0 means no color was bound, so the text and drawables keep their
        // current look.
        if (colorRes == 0) return
        val color = ContextCompat.getColor(editText.context, colorRes)
        // Same color at 40% alpha for the hint and the compound drawables
        val colorHintAlpha = ((color and 0x00ffffff) or 0x66000000)
        editText.setTextColor(color)
        editText.setHintTextColor(colorHintAlpha)
        editText.compoundDrawables.forEach {
            // mutate() stops the filter from reaching other views that share the same drawable
            // state.
            it?.mutate()?.setColorFilter(
                colorHintAlpha, PorterDuff.Mode.SRC_IN
            )
        }
    }

    @BindingAdapter(
        requireAll = false,
        value = [
            "drawableLeftColor",
            "drawableTopColor",
            "drawableRightColor",
            "drawableBottomColor"]
    )
    fun setTextViewCompoundDrawablesColor(textView: TextView,
                                          @ColorInt drawableLeftColor: Int,
                                          @ColorInt drawableTopColor: Int,
                                          @ColorInt drawableRightColor: Int,
                                          @ColorInt drawableBottomColor: Int) {
        // Runs on a later pass of the UI queue and skips the work if the view has been detached by
        // then.
        textView.post {
            if (!textView.isAttachedToWindow) return@post
            // compoundDrawables is ordered left, top, right, bottom, which the index mapping below
            // follows.
            textView.compoundDrawables.forEachIndexed { index, drawable ->
                val color = when(index) {
                    0 -> drawableLeftColor
                    1 -> drawableTopColor
                    2 -> drawableRightColor
                    else -> drawableBottomColor
                }
                // Unset attributes arrive as 0 because requireAll is false, so they leave that
                // drawable untinted; this also means fully transparent black cannot be applied.
                if (color != 0) drawable?.mutate()?.setColorFilter(
                    color,
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }
}
