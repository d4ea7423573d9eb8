/*
 * Abstraction for loading an image URL into an ImageView, with its options bundled in Args.
 */
package com.bratevio.learnifieruser.common.utils

import android.graphics.Bitmap
import android.widget.ImageView

interface ImageLoader {
    fun loadImage(imageView: ImageView, imgUrl: String = "", args: Args)

    /**
     * Every field has a default, so callers pass only the options they need.
     */
    data class Args(
            val placeholderResId: Int = 0,
            val transformCenterCrop: Boolean = false,
            val transformCircle: Boolean = false,
            val roundedCornersRadiusDp: Int = 0,
            val onBitmapLoaded: ((bitmap: Bitmap) -> Unit)? = null
    )
}
