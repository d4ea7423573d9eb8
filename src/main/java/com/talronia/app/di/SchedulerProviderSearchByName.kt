/*
 * Finds the registered SchedulerProvider definitions that carry a given name, for use as the
 * definition search when resolving an instance.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class SchedulerProviderSearchByName(
    private val koinContext: KoinContext,
    private val name: String
) : () -> List<BeanDefinition<*>> {
    override fun invoke(): List<BeanDefinition<*>> {
        return koinContext.beanRegistry.searchByName(name, SchedulerProvider::class)
    }
}
