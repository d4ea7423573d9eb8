/*
 * Same shape as the coordinator lookup: it holds a Koin context and a name, and searches the
 * registry for RootCoordinator definitions under that name only when invoked.
 */
package com.talronia.app.di

import com.talronia.app.navigation.RootCoordinator
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class CoordinatorByNameLookupB(koinContext: KoinContext, name: String) : Function0<List<BeanDefinition<*>>> { val koinContext: KoinContext; val name: String
  override operator fun invoke(): List<BeanDefinition<*>> = koinContext.beanRegistry.searchByName(name, RootCoordinator::class)
  init { this.koinContext = koinContext
    this.name = name }
}
