/*
 * Lists the Koin bean definitions registered under the given name for ValidateEmailUseCase, taken
 * from the context's bean registry.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.interactor.ValidateEmailUseCase
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class ForgotPasswordPresenterByName10(val context: KoinContext, val name: String) : () -> List<BeanDefinition<*>> {
  override fun invoke(): List<BeanDefinition<*>> {
    return context.beanRegistry.searchByName(name, ValidateEmailUseCase::class)
  }
}
