/*
 * Calling an instance returns the registry's searchAll result for clazz, queried anew each call.
 */
package com.talronia.app.di

import kotlin.reflect.KClass
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class AllBeansOfClass12(private val context: KoinContext, private val clazz: KClass<*>) : () -> List<BeanDefinition<*>> by({
    context.beanRegistry.searchAll(clazz)
})
