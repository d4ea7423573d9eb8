package com.talronia.app.di

import com.talronia.app.navigation.RootCoordinator
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

/**
 * Lazily initiated parameter to retrieve bean by name.
 */
class RootCoordinatorByName(private val koinContext: KoinContext, private val name: String) : () -> List<BeanDefinition<*>> {
    /**
     * Bean type is fixed to RootCoordinator; only the name varies. Search reruns each call.
     */
    override fun invoke(): List<BeanDefinition<*>> =
            koinContext.beanRegistry.searchByName(name, RootCoordinator::class)
}
