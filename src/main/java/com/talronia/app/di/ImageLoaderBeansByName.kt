/*
 * Defers a registry search for ImageLoader bean definitions registered under the given name,
 * returning the matches only when invoked.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.common.utils.ImageLoader
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class ImageLoaderBeansByName(private val koinContext: KoinContext, private val name: String) : Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> {
        return koinContext.beanRegistry.searchByName(name, ImageLoader::class)
    }
}
