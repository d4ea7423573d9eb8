/*
 * Defers a lookup of SchedulerProvider bean definitions registered under one name, so a named
 * scheduler is searched for only when invoked.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class SchedulerProviderBeansByName(private val koinContext: KoinContext, private val name: String) : Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> {
        return koinContext.beanRegistry.searchByName(name, SchedulerProvider::class)
    }
}
