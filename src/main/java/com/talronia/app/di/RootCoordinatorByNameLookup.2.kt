package com.talronia.app.di

import com.talronia.app.navigation.RootCoordinator
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class RootCoordinatorByNameLookup(
    private val koinContext: KoinContext,
    private val name: String,
) : () -> List<BeanDefinition<*>> {
    /**
     * Searches the registry on each call, so definitions registered after construction are still
     * found.
     */
    override fun invoke(): List<BeanDefinition<*>> {
        return koinContext.beanRegistry.searchByName(name, RootCoordinator::class)
    }
}
