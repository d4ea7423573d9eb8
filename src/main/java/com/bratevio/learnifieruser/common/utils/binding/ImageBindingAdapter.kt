/*
 * Passes an image URL or a local drawable resource to the injected ImageLoader for loading into an
 * ImageView, together with placeholder and transformation options. A resource id is first turned
 * into an android.resource URI built from the app's package name, which is cached in a field.
 */
package com.bratevio.learnifieruser.common.utils.binding

import android.databinding.BindingAdapter
import android.widget.ImageView
import com.bratevio.learnifieruser.common.utils.ImageLoader

class ImageBindingAdapter(private val imageLoader: ImageLoader) {

    @BindingAdapter(
        requireAll = false,
        value = [
            "imgUrl",
            "imgResId",
            "placeholderResId",
            "transformCenterCrop",
            "transformCircle",
            "transformRoundedCorners"]
    )
    fun loadImage(
        imageView: ImageView,
        imgUrl: String? = null,
        imgResId: Int = 0,
        placeholderResId: Int = 0,
        transformCenterCrop: Boolean = false,
        transformCircle: Boolean = false,
        transformRoundedCorners: Int = 0
    ) {
        // The package name is read once from the first ImageView seen and reused on later calls.
        if (!::packageName.isInitialized) packageName = imageView.context.packageName
        with(if (imgResId == 0) imgUrl else "android.resource://$packageName/$imgResId") {
            // If no resource id is given and the URL is null or blank, nothing is loaded and the
            // placeholder is not applied.
            if (isNullOrBlank()) return
            imageLoader.loadImage(
                imageView,
                this!!,
                ImageLoader.Args(
                    placeholderResId,
                    transformCenterCrop,
                    transformCircle,
                    transformRoundedCorners
                )
            )
        }
    }

    /**
     * Filled lazily by loadImage.
     */
    lateinit var packageName: String
}
