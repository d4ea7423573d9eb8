package com.talronia.app.di

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

/**
 * Lists every definition registered for clazz. Paired with SignInEmptyParams21 when resolving
 * ValidatePasswordUseCase.
 */
public class SignInSearchAll20(
  private val koinContext: KoinContext,
  private val clazz: KClass<*>
) : Lambda<List<BeanDefinition<*>>>(0), Function0<List<BeanDefinition<*>>> {
  public override fun invoke(): List<BeanDefinition<*>> =
      koinContext.beanRegistry.searchAll(clazz)
}
