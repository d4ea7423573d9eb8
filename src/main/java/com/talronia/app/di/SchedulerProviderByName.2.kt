package com.talronia.app.di

import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

/**
 * The search runs on invoke, not at construction, so it reads the registry at resolution time.
 * Only beans matching both this name and SchedulerProvider are returned.
 */
class SchedulerProviderByName(
    private val koinContext: KoinContext,
    private val name: String
) : () -> List<BeanDefinition<*>> {
    /**
     * Looks up [SchedulerProvider] instances in Koin by their registered bean name.
     *
     * This lookup is used by `resolveInstance` to resolve a [SchedulerProvider] that was configured
     * with a specific name.
     *
     * @return The bean definitions matching the name.
     */
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchByName(name, SchedulerProvider::class)
}
