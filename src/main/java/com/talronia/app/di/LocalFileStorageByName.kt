/*
 * Searches the bean registry for LocalFileStorage definitions registered under the constructor's
 * name; the type is fixed and only the name varies.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.repository.LocalFileStorage
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class LocalFileStorageByName(private val context: KoinContext, private val name: String) : () -> List<BeanDefinition<*>> {
    override fun invoke(): List<BeanDefinition<*>> =
            context.beanRegistry.searchByName(name, LocalFileStorage::class)
}
