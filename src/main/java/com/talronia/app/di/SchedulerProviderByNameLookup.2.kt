package com.talronia.app.di

import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class SchedulerProviderByNameLookup(
    private val koinContext: KoinContext,
    private val name: String,
) : () -> List<BeanDefinition<*>> {
    /**
     * Searches the registry on each call, so definitions registered after construction are still
     * found.
     */
    override fun invoke(): List<BeanDefinition<*>> {
        return koinContext.beanRegistry.searchByName(name, SchedulerProvider::class)
    }
}
