/*
 * Returns all registered definitions whose types include the given class, keeping declaration
 * order, or an empty list when none qualify.
 */
package com.talronia.app.di

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import kotlin.reflect.KClass

class SignUpSearchAll20(private val koinContext: KoinContext, private val clazz: KClass<*>) : () -> List<BeanDefinition<*>> {
  override fun invoke(): List<BeanDefinition<*>> = koinContext.beanRegistry.searchAll(clazz)
}
