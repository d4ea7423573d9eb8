package com.talronia.app.di

import com.talronia.app.navigation.RootCoordinator
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

/**
 * Narrows candidates to RootCoordinator definitions registered under name. The registry is
 * searched on each invocation.
 */
class RootCoordinatorByName(private val context: KoinContext, private val name: String) : () -> List<BeanDefinition<*>> {
    override fun invoke(): List<BeanDefinition<*>> = context.beanRegistry.searchByName(name, RootCoordinator::class)
}
