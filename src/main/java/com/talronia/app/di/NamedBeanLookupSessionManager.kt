/*
 * On each call, asks the Koin registry's searchByName for the bean definitions registered under
 * the stored name for the SessionManager type.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.service.SessionManager
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class NamedBeanLookupSessionManager(
    private val koinContext: KoinContext,
    private val name: String
) : () -> List<BeanDefinition<*>> {
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchByName(name, SessionManager::class)
}
