/*
 * Lists, on each call, every bean definition registered for one class, as the candidates for
 * resolving an instance.
 */
package com.talronia.app.di

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import kotlin.reflect.KClass

class AllBeansOf(private val context: KoinContext, private val clazz: KClass<out Any>) : () -> List<BeanDefinition<*>> {
    override fun invoke(): List<BeanDefinition<*>> = context.beanRegistry.searchAll(clazz)
}
