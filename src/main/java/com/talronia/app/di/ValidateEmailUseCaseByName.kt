/*
 * Each invocation asks the registry for ValidateEmailUseCase definitions registered under the
 * given name, with no caching between calls.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.interactor.ValidateEmailUseCase
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class ValidateEmailUseCaseByName(private val context: KoinContext, private val name: String) : () -> List<BeanDefinition<*>> by({
    context.beanRegistry.searchByName(name, ValidateEmailUseCase::class)
})
