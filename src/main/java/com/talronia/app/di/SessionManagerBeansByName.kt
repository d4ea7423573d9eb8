/*
 * Defers a search for SessionManager bean definitions registered under the given name until the
 * function is called.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.service.SessionManager
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class SessionManagerBeansByName(private val koinContext: KoinContext, private val name: String) : Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> {
        return koinContext.beanRegistry.searchByName(name, SessionManager::class)
    }
}
