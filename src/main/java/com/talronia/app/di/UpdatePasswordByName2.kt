/*
 * Finds registered definitions matching the given name exactly that answer for SchedulerProvider,
 * either declared for it or bound to it.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class UpdatePasswordByName2(val context: KoinContext, val name: String) : () -> List<BeanDefinition<*>> {
  override fun invoke(): List<BeanDefinition<*>> {
    return context.beanRegistry.searchByName(name, SchedulerProvider::class)
  }
}
