/*
 * On each call, asks the Koin registry's searchByName for the bean definitions registered under
 * the stored name for the AuthService type.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.auth.domain.service.AuthService
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class NamedBeanLookupAuthService(
    private val koinContext: KoinContext,
    private val name: String
) : () -> List<BeanDefinition<*>> {
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchByName(name, AuthService::class)
}
