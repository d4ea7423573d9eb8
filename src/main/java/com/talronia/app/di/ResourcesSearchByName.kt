/*
 * Holds a Koin context and a name, and on each call returns the Resources definitions registered
 * under that name.
 */
package com.talronia.app.di

import android.content.res.Resources
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class ResourcesSearchByName(private val koinContext: KoinContext, private val name: String) : Function0<List<BeanDefinition<*>>> {
        override fun invoke(): List<BeanDefinition<*>> = koinContext.beanRegistry.searchByName(name, Resources::class)
    }
