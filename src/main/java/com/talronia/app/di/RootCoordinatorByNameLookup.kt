/*
 * Lists the bean definitions registered for RootCoordinator under the given name; the registry is
 * searched again on each invoke.
 */
package com.talronia.app.di

import com.talronia.app.navigation.RootCoordinator
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class RootCoordinatorByNameLookup(private val koinContext: KoinContext, private val name: String) : Function0<List<BeanDefinition<*>>> {
   public override fun invoke(): List<BeanDefinition<*>> = koinContext.beanRegistry.searchByName(name, RootCoordinator::class)
}
