package com.talronia.app.di

import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

/**
 * Lazily initiated parameter to retrieve bean by name.
 */
class SchedulerProviderByName(private val koinContext: KoinContext, private val name: String) : () -> List<BeanDefinition<*>> {
    /**
     * Bean type is fixed to SchedulerProvider; only the name varies. Search reruns on every call.
     */
    override fun invoke(): List<BeanDefinition<*>> =
            koinContext.beanRegistry.searchByName(name, SchedulerProvider::class)
}
