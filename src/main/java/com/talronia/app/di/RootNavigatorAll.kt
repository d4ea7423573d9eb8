/*
 * On each call, returns every bean definition in the context's registry that matches the class
 * supplied at construction.
 */
package com.talronia.app.di

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import kotlin.reflect.KClass

internal class RootNavigatorAll(private val context: KoinContext, private val clazz: KClass<*>) : () -> List<BeanDefinition<*>> {
    override fun invoke(): List<BeanDefinition<*>> =
            context.beanRegistry.searchAll(clazz)
}
