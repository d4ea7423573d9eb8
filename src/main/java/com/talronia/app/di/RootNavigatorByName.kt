/*
 * Looks up RootNavigator definitions registered under the constructor's name; the type is fixed
 * and the name is supplied by the caller.
 */
package com.talronia.app.di

import com.talronia.app.navigation.RootNavigator
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class RootNavigatorByName(private val context: KoinContext, private val name: String) : () -> List<BeanDefinition<*>> {
    override fun invoke(): List<BeanDefinition<*>> =
            context.beanRegistry.searchByName(name, RootNavigator::class)
}
