/*
 * Lists the Koin bean definitions registered under the given name for SchedulerProvider.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider

import kotlin.jvm.internal.Lambda

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

/**
 * The arity 0 given to Lambda matches the Function0 it implements, which takes no arguments.
 */
public class SignInByName6(
  private val koinContext: KoinContext,
  private val name: String
) : Lambda<List<BeanDefinition<*>>>(0), Function0<List<BeanDefinition<*>>> {
  public override fun invoke(): List<BeanDefinition<*>> =
      koinContext.beanRegistry.searchByName(name,
          SchedulerProvider::class)
}
