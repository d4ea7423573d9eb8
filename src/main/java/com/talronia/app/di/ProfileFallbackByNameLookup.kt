/*
 * Returns the Koin bean definitions registered under the given name, searching only
 * ProfileRepository bindings, as the lookup step for resolving a named repository.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.repository.ProfileRepository

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class ProfileFallbackByNameLookup(koinContext: KoinContext, name: String) :
    () -> List<BeanDefinition<*>> {
  private val koinContext = koinContext

  private val name = name

  override fun invoke(): List<BeanDefinition<*>> =
      koinContext.beanRegistry.searchByName(this.name, ProfileRepository::class)
}
