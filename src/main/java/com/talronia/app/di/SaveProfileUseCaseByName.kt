/*
 * Finds, when called, SaveProfileUseCase bean definitions registered under the one given name.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.profile.domain.interactor.SaveProfileUseCase
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

/**
 * Lazily initiated parameter to retrieve bean by name.
 */
class SaveProfileUseCaseByName(private val koinContext: KoinContext, private val name: String) : () -> List<BeanDefinition<*>> {
    /**
     * The search always uses SaveProfileUseCase as its class, whatever name is supplied.
     */
    override fun invoke(): List<BeanDefinition<*>> =
            koinContext.beanRegistry.searchByName(name, SaveProfileUseCase::class)
}
