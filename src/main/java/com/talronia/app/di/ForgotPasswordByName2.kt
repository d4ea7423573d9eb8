/*
 * Defers a lookup of bean definitions registered under the given name, restricted to
 * ForgotPasswordService so that beans of other types sharing the name are excluded.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.auth.domain.service.ForgotPasswordService
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class ForgotPasswordByName2(private val koinContext: KoinContext, private val name: String) : Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> = koinContext.beanRegistry.searchByName(name,
            ForgotPasswordService::class)
}
