/*
 * Loads an image URL into an ImageView with Glide. It turns ImageLoader.Args into a request: the
 * args are destructured, a circle crop together with rounded corners is rejected, and the
 * remaining flags become an ordered list of bitmap transformations. An optional callback is
 * wrapped in a listener that hands back the loaded bitmap.
 */
package com.talronia.app.common.utils.glide

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bratevio.learnifieruser.common.utils.ImageLoader
import com.bratevio.learnifieruser.common.utils.px

class GlideImageLoader : ImageLoader {

    override fun loadImage(imageView: ImageView, imgUrl: String, args: ImageLoader.Args) {
        val (placeholder, centerCrop, transformCircle, roundedCornersRadiusDp, callback) = args

        // The check uses != 0, so even a negative radius conflicts with a circle crop. On its own,
        // a negative radius adds nothing, because rounding needs a value above zero.
        if (transformCircle && roundedCornersRadiusDp != 0) {
            throw IllegalArgumentException("Cannot apply transformCircle and roundedCornersRadiusDp attrs at the same time")
        }

        // Order matters: the image is centre-cropped first, and only then is the cropped bitmap
        // circled or given rounded corners.
        val transformationList = mutableListOf<Transformation<Bitmap>>()
        if (centerCrop) transformationList.add(CenterCrop())
        if (transformCircle) transformationList.add(CircleCrop())
        if (roundedCornersRadiusDp > 0) transformationList.add(RoundedCorners(roundedCornersRadiusDp.px))

        // With no flags set, noTransformation keeps Glide from applying any default
        // transformation.
        val requestOptions = if (transformationList.isNotEmpty()) {
            RequestOptions.bitmapTransform(MultiTransformation(transformationList))
        } else {
            RequestOptions.noTransformation()
        }

        // With no callback, requestListener stays null and no listener is attached.
        val requestListener = callback?.let {
            object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Only bitmap-backed drawables reach the callback, and other drawable types
                    // are skipped. Returning false still lets Glide set the image on the target.
                    if (resource is BitmapDrawable) it(resource.bitmap)
                    return false
                }

                /**
                 * Returning false leaves failure handling to Glide, and the callback is never told
                 * about the failure.
                 */
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ) = false
            }
        }

        GlideApp.with(imageView)
            .load(imgUrl)
            .apply(requestOptions)
            .placeholder(placeholder)
            .listener(requestListener) // nullable value works
            .into(imageView)
    }
}
