/*
 * Lists the bean definitions registered for ObserveInternetUseCase under the given name, for use
 * as a Koin resolution lookup; the registry is searched again on each invoke.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.interactor.ObserveInternetUseCase
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class ObserveInternetUseCaseByNameLookup(private val koinContext: KoinContext, private val name: String) : Function0<List<BeanDefinition<*>>> {
   public override fun invoke(): List<BeanDefinition<*>> = koinContext.beanRegistry.searchByName(name, ObserveInternetUseCase::class)
}
