/*
 * Finds, when called, ValidatePasswordConfirmUseCase bean definitions registered under the one
 * given name.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordConfirmUseCase
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

/**
 * Lazily initiated parameter to retrieve bean by name.
 */
class ValidatePasswordConfirmUseCaseByName(private val koinContext: KoinContext, private val name: String) : () -> List<BeanDefinition<*>> {
    /**
     * The search always uses ValidatePasswordConfirmUseCase as its class, whatever name was passed
     * in.
     */
    override fun invoke(): List<BeanDefinition<*>> =
            koinContext.beanRegistry.searchByName(name, ValidatePasswordConfirmUseCase::class)
}
