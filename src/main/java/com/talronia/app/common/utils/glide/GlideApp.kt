package com.talronia.app.common.utils.glide

import android.support.annotation.DrawableRes
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions

/**
 * The entry point that Glide's annotation processor makes for the app's @GlideModule, with the
 * request option that GlideImageLoader chains.
 */
object GlideApp {
    fun with(view: View): RequestManager = Glide.with(view)
}

fun <T> RequestBuilder<T>.placeholder(@DrawableRes resourceId: Int): RequestBuilder<T> =
    apply(RequestOptions.placeholderOf(resourceId))
