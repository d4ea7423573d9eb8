/*
 * Lists the bean definitions registered for SchedulerProvider under the given name, searching the
 * registry again on every invoke.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class SchedulerProviderByNameLookup(private val koinContext: KoinContext, private val name: String) : Function0<List<BeanDefinition<*>>> {
   public override fun invoke(): List<BeanDefinition<*>> = koinContext.beanRegistry.searchByName(name, SchedulerProvider::class)
}
