/*
 * Defers a search of the Koin bean registry for every definition of the given class until the
 * function is invoked.
 */
package com.talronia.app.di

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import kotlin.reflect.KClass

internal class BeansByClass(private val koinContext: KoinContext, private val clazz: KClass<*>) : Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> {
        return koinContext.beanRegistry.searchAll(clazz)
    }
}
