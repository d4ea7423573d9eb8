/*
 * Lists, on each call, the SchedulerProvider bean definitions registered under one name, so that
 * one named scheduler provider can be resolved.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class SchedulerProviderByName(private val context: KoinContext, private val name: String) : () -> List<BeanDefinition<*>> {
    override fun invoke(): List<BeanDefinition<*>> = context.beanRegistry.searchByName(name, SchedulerProvider::class)
}
