/*
 * Calling an instance searches the registry for definitions registered under name, restricted to
 * RootCoordinator, and requeries every time.
 */
package com.talronia.app.di

import com.talronia.app.navigation.RootCoordinator
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class RootCoordinatorByName(private val context: KoinContext, private val name: String) : () -> List<BeanDefinition<*>> by({
    context.beanRegistry.searchByName(name, RootCoordinator::class)
})
