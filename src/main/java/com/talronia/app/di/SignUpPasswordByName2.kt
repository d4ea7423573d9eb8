/*
 * Lists the Koin bean definitions registered under the given name for SchedulerProvider, taken
 * from the context's bean registry.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class SignUpPasswordByName2(private val context: KoinContext, private val name:String):() -> List<BeanDefinition<*>> {
    override fun invoke() = context.beanRegistry.searchByName(name,SchedulerProvider::class)
}
