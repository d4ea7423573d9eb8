/*
 * Lists definitions declared under the given name whose own or bound types include
 * UpdatePasswordUseCase, keeping declaration order, or nothing when none match.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.auth.domain.interactor.UpdatePasswordUseCase
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class UpdatePasswordByName6(val context: KoinContext, val name: String) : () -> List<BeanDefinition<*>> {
  override fun invoke(): List<BeanDefinition<*>> {
    return context.beanRegistry.searchByName(name, UpdatePasswordUseCase::class)
  }
}
