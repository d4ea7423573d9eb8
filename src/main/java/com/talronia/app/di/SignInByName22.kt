/*
 * Lists the Koin bean definitions registered under the given name for SignInWithCredsUseCase.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.auth.domain.interactor.SignInWithCredsUseCase

import kotlin.jvm.internal.Lambda

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

/**
 * Extends Lambda with arity 0 so it also counts as a no-argument function.
 */
public class SignInByName22(
  private val koinContext: KoinContext,
  private val name: String
) : Lambda<List<BeanDefinition<*>>>(0),
    Function0<List<BeanDefinition<*>>> {
  public override fun invoke(): List<BeanDefinition<*>> =
      koinContext.beanRegistry.searchByName(name,
          SignInWithCredsUseCase::class)
}
