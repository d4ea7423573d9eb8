/*
 * Deferred lookup for RootNavigator: invoking it searches the Koin bean registry for navigator
 * definitions under the stored name and returns the matching definitions list.
 */
package com.talronia.app.di

import com.talronia.app.navigation.RootNavigator
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class NavigatorByNameLookup(koinContext: KoinContext, name: String) : Function0<List<BeanDefinition<*>>> { val koinContext: KoinContext; val name: String
  override operator fun invoke(): List<BeanDefinition<*>> = koinContext.beanRegistry.searchByName(name, RootNavigator::class)
  init { this.koinContext = koinContext
    this.name = name }
}
