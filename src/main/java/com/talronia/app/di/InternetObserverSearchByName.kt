/*
 * Holds a Koin context and a name, and on each call returns the InternetObserver definitions
 * registered under that name.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.service.InternetObserver
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class InternetObserverSearchByName(private val koinContext: KoinContext, private val name: String) : Function0<List<BeanDefinition<*>>> {
        override fun invoke(): List<BeanDefinition<*>> = koinContext.beanRegistry.searchByName(name, InternetObserver::class)
    }
