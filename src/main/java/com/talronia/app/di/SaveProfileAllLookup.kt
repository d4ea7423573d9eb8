/*
 * Lists every Koin bean definition for the given class; SaveProfileUseCaseFactory uses it to
 * resolve ProfileRepository by type, without a name.
 */
package com.talronia.app.di

import kotlin.reflect.KClass

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class SaveProfileAllLookup(koinContext: KoinContext, clazz: KClass<*>) : () -> List<BeanDefinition<*>> {
  private val koinContext = koinContext

  private val clazz = clazz

  override fun invoke(): List<BeanDefinition<*>> =
      koinContext.beanRegistry.searchAll(this.clazz)
}
