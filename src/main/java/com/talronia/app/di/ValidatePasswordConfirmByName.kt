/*
 * Narrows the registry to the ValidatePasswordConfirmUseCase2 definitions sharing one name,
 * returned as a function so the search runs only when invoked.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordConfirmUseCase2
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

// Looks up ValidatePasswordConfirmUseCase2 definitions by name
class ValidatePasswordConfirmByName(private val koinContext: KoinContext, private val name: String) : () -> List<BeanDefinition<*>> {
    override fun invoke(): List<BeanDefinition<*>> = koinContext.beanRegistry.searchByName(name, ValidatePasswordConfirmUseCase2::class)
}
