/*
 * Returns, on each call, the bean definitions that the Koin registry's searchAll yields for the
 * class fixed at construction time.
 */
package com.talronia.app.di

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import kotlin.reflect.KClass

class AllBeanLookupC(
    private val koinContext: KoinContext,
    private val clazz: KClass<*>
) : () -> List<BeanDefinition<*>> {
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchAll(clazz)
}
