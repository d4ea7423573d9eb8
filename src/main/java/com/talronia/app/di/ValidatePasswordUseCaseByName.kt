/*
 * Calling an instance returns the registry's searchByName result for name, limited to
 * ValidatePasswordUseCase, and recomputes it on every call.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordUseCase
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class ValidatePasswordUseCaseByName(private val context: KoinContext, private val name: String) : () -> List<BeanDefinition<*>> by({
    context.beanRegistry.searchByName(name, ValidatePasswordUseCase::class)
})
