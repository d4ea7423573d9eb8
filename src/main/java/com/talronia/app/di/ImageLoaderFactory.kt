/*
 * Builds a new GlideImageLoader on each call, exposed as an ImageLoader; the ParameterProvider
 * argument is never read.
 */
package com.talronia.app.di

import com.talronia.app.common.utils.glide.GlideImageLoader
import com.bratevio.learnifieruser.common.utils.ImageLoader
import org.koin.dsl.context.ParameterProvider

internal object ImageLoaderFactory : (ParameterProvider) -> ImageLoader {
    override fun invoke(it: ParameterProvider): ImageLoader = GlideImageLoader()
}
