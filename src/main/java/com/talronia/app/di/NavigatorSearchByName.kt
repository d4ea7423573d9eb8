/*
 * On each call, returns the registry's searchByName result for the stored name, restricted to the
 * RootNavigator type.
 */
package com.talronia.app.di

import com.talronia.app.navigation.RootNavigator
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class NavigatorSearchByName(
    private val koinContext: KoinContext,
    private val name: String
) : () -> List<BeanDefinition<*>> {
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchByName(name, RootNavigator::class)
}
