/*
 * Lists the Koin bean definitions registered under the given name for RootCoordinator, by asking
 * the context's bean registry.
 */
package com.talronia.app.di

import com.talronia.app.navigation.RootCoordinator
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class SignUpByName2(private val koinContext: KoinContext, private val name: String) : () -> List<BeanDefinition<*>> {
  override fun invoke(): List<BeanDefinition<*>> = koinContext.beanRegistry.searchByName(name, RootCoordinator::class)
}
