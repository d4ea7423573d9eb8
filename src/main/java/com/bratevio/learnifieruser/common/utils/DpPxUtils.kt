/*
 * Extension properties that convert between pixels and density-independent units using the system
 * display density.
 */
package com.bratevio.learnifieruser.common.utils

import android.content.res.Resources

/**
 * The integer versions truncate, so at density 2.0, 5.px is 10 and 5.dp is 2.
 */
val Int.dp: Int get() = ((this.toFloat()) / Resources.getSystem().displayMetrics.density).toInt()
val Int.px: Int get() = ((this.toFloat()) * Resources.getSystem().displayMetrics.density).toInt()
val Float.dp: Float get() = (this) / Resources.getSystem().displayMetrics.density
val Float.px: Float get() = (this) * Resources.getSystem().displayMetrics.density
