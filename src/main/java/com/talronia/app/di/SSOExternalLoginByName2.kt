/*
 * Lists the Koin bean definitions registered under the given name for SessionManager.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.service.SessionManager

import kotlin.jvm.internal.Lambda

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

/**
 * Subclasses Lambda with arity 0, which matches the no-argument Function0 it implements.
 */
public class SSOExternalLoginByName2(
  private val koinContext: KoinContext,
  private val name: String
) : Lambda<List<BeanDefinition<*>>>(0), Function0<List<BeanDefinition<*>>> {
  public override fun invoke(): List<BeanDefinition<*>> =
      koinContext.beanRegistry.searchByName(name,
          SessionManager::class)
}
