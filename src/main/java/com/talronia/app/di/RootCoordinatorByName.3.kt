package com.talronia.app.di

import com.talronia.app.navigation.RootCoordinator
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

/**
 * Results are filtered by both name and the RootCoordinator type. The search runs only when
 * invoked, so the registry is read at resolution time.
 */
class RootCoordinatorByName(
    private val koinContext: KoinContext,
    private val name: String
) : () -> List<BeanDefinition<*>> {
    /**
     * Looks up [RootCoordinator] instances in Koin by their registered bean name.
     *
     * This lookup is used by `resolveInstance` to resolve a [RootCoordinator] that was configured
     * with a specific name.
     *
     * @return The bean definitions matching the name.
     */
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchByName(name, RootCoordinator::class)
}
