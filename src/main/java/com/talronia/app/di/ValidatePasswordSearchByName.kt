/*
 * Holds a Koin context and a name, and on each call returns the ValidatePasswordUseCase
 * definitions registered under that name, rather than every definition of that type.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordUseCase
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class ValidatePasswordSearchByName(private val koinContext: KoinContext, private val name: String) : Function0<List<BeanDefinition<*>>> {
        override fun invoke(): List<BeanDefinition<*>> = koinContext.beanRegistry.searchByName(name, ValidatePasswordUseCase::class)
    }
