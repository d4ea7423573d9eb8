/*
 * Builds an ImageBindingAdapter for the container, taking its ImageLoader from the Koin context
 * that this factory holds.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.common.utils.ImageLoader
import com.bratevio.learnifieruser.common.utils.binding.ImageBindingAdapter
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class ImageBindingAdapterFactory(private val context: Context) : Function1<ParameterProvider, ImageBindingAdapter> {
        override fun invoke(pm: ParameterProvider): ImageBindingAdapter {
            val it = context.koinContext
            // Resolves ImageLoader by type with no parameters, over all definitions of that class.
            // The cast fails if the result is not an ImageLoader.
            return ImageBindingAdapter(it.resolveInstance(ImageLoader::class, { emptyMap<String, Any>() }, { it.beanRegistry.searchAll(ImageLoader::class) }) as ImageLoader)
        }
    }
