/*
 * On each call, returns the registry's searchByName result for the stored name, restricted to the
 * RootCoordinator type.
 */
package com.talronia.app.di

import com.talronia.app.navigation.RootCoordinator
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class NamedBeanLookupRootCoordinator(
    private val koinContext: KoinContext,
    private val name: String
) : () -> List<BeanDefinition<*>> {
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchByName(name, RootCoordinator::class)
}
