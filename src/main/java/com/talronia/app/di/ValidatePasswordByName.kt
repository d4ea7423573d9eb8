/*
 * Yields the ValidatePasswordUseCase definitions registered under one name, as a function that
 * searches only when called.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordUseCase
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

// Looks up ValidatePasswordUseCase definitions by name
class ValidatePasswordByName(private val koinContext: KoinContext, private val name: String) : () -> List<BeanDefinition<*>> {
    /**
     * The name is fixed at construction, so each instance serves one name.
     */
    override fun invoke(): List<BeanDefinition<*>> = koinContext.beanRegistry.searchByName(name, ValidatePasswordUseCase::class)
}
