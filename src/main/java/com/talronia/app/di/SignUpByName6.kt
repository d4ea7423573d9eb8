/*
 * Lists the Koin bean definitions registered under the given name for SchedulerProvider, by asking
 * the context's bean registry.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class SignUpByName6(private val koinContext: KoinContext, private val name: String) : () -> List<BeanDefinition<*>> {
  override fun invoke(): List<BeanDefinition<*>> = koinContext.beanRegistry.searchByName(name, SchedulerProvider::class)
}
