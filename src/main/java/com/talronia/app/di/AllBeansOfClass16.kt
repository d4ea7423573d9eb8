/*
 * Each invocation delegates to the registry's searchAll for clazz and returns that definition
 * list.
 */
package com.talronia.app.di

import kotlin.reflect.KClass
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class AllBeansOfClass16(private val context: KoinContext, private val clazz: KClass<*>) : () -> List<BeanDefinition<*>> by({
    context.beanRegistry.searchAll(clazz)
})
