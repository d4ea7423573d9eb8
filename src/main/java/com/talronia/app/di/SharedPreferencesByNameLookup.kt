/*
 * Lists the bean definitions registered for SharedPreferences under the given name, searching the
 * registry again each time it is invoked.
 */
package com.talronia.app.di

import android.content.SharedPreferences
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class SharedPreferencesByNameLookup(private val koinContext: KoinContext, private val name: String) : Function0<List<BeanDefinition<*>>> {
   public override fun invoke(): List<BeanDefinition<*>> = koinContext.beanRegistry.searchByName(name, SharedPreferences::class)
}
