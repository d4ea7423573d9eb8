/*
 * Wraps a named lookup as a deferred function: invoking it asks the Koin bean registry for
 * definitions matching the stored name and Context type.
 */
package com.talronia.app.di

import android.content.Context
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class ContextByNameLookup(koinContext: KoinContext, name: String) : Function0<List<BeanDefinition<*>>> { val koinContext: KoinContext; val name: String
  override operator fun invoke(): List<BeanDefinition<*>> = koinContext.beanRegistry.searchByName(name, Context::class)
  init { this.koinContext = koinContext
    this.name = name }
}
