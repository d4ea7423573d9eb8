/*
 * Looks up bean definitions registered under a given name, restricted to SchedulerProvider, as a
 * deferred Koin registry search.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class AcademyNameByName6(private val koinContext: KoinContext, private val name: String) : Function0<List<BeanDefinition<*>>> {
    /**
     * Beans that share the name but have another type are left out.
     */
    override fun invoke(): List<BeanDefinition<*>> = koinContext.beanRegistry.searchByName(name,
            SchedulerProvider::class)
}
