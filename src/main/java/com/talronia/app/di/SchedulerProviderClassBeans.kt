package com.talronia.app.di

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import kotlin.reflect.KClass

/**
 * The search uses whatever clazz is passed, not SchedulerProvider itself. The presenter factory
 * passes SchedulerProvider::class, and every invoke searches again.
 */
class SchedulerProviderClassBeans(
    private val koinContext: KoinContext,
    private val clazz: KClass<*>
) : () -> List<BeanDefinition<*>> {
    /**
     * Looks up all [SchedulerProvider] instances in Koin by their class type.
     *
     * This lookup is used by `resolveInstance` to resolve a [SchedulerProvider] registered
     * without a name.
     *
     * @return The bean definitions matching the class type.
     */
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchAll(clazz)
}
