/*
 * Returns, on each call, the registry's searchAll result for the stored class; the presenter
 * factory uses it to resolve RootNavigator.
 */
package com.talronia.app.di

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import kotlin.reflect.KClass

class AllBeanLookupB(
    private val koinContext: KoinContext,
    private val clazz: KClass<*>
) : () -> List<BeanDefinition<*>> {
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchAll(clazz)
}
