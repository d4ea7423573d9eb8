/*
 * Lists the Koin bean definitions registered under the given name for ValidatePasswordUseCase,
 * taken from the context's bean registry.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordUseCase
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class SignUpPasswordByName6(private val context: KoinContext, private val name:String):() -> List<BeanDefinition<*>> {
    override fun invoke() = context.beanRegistry.searchByName(name,ValidatePasswordUseCase::class)
}
