/*
 * Lists the Koin bean definitions registered under the given name for ValidatePasswordUseCase, by
 * asking the bean registry of the context it was built with.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordUseCase
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class SignUpPasswordPresenterByName6(private val koinContext: KoinContext, private val name: String) : () -> List<BeanDefinition<*>> {
  override fun invoke(): List<BeanDefinition<*>> = koinContext.beanRegistry.searchByName(name, ValidatePasswordUseCase::class)
}
