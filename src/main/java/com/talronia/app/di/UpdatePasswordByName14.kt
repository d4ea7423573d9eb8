/*
 * Returns each definition whose name equals the given name and whose types include
 * ValidatePasswordConfirmUseCase; both conditions must hold, otherwise the list is empty.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordConfirmUseCase
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class UpdatePasswordByName14(val context: KoinContext, val name: String) : () -> List<BeanDefinition<*>> {
  override fun invoke(): List<BeanDefinition<*>> {
    return context.beanRegistry.searchByName(name, ValidatePasswordConfirmUseCase::class)
  }
}
