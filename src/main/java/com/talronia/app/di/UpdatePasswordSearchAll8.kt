/*
 * Searches the registry for every definition answering for the given class by its own class or a
 * bound one, in declaration order.
 */
package com.talronia.app.di

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import kotlin.reflect.KClass

class UpdatePasswordSearchAll8(val context: KoinContext, val clazz: KClass<*>) : () -> List<BeanDefinition<*>> {
  override fun invoke(): List<BeanDefinition<*>> {
    return context.beanRegistry.searchAll(clazz)
  }
}
