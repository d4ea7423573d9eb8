package com.talronia.app.di

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import kotlin.reflect.KClass

/**
 * The search uses whatever clazz is passed, and nothing here limits results to RootCoordinator, so
 * callers must pass RootCoordinator::class. Each invoke searches again.
 */
class RootCoordinatorBeans(
    private val koinContext: KoinContext,
    private val clazz: KClass<*>
) : () -> List<BeanDefinition<*>> {
    /**
     * Looks up all [RootCoordinator] instances in Koin by their class type.
     *
     * This lookup is used by `resolveInstance` to resolve all instances of [RootCoordinator]
     * for a specific class type.
     *
     * @return The bean definitions matching the class type.
     */
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchAll(clazz)
}
