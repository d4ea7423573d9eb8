package com.talronia.app.di

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

// Looks up all definitions of the given class
class WebInteractorAllLookup(private val koinContext: KoinContext, private val clazz: kotlin.reflect.KClass<*>) : () -> List<BeanDefinition<*>> {
    /**
     * Ignores names and accepts any clazz, not only WebInteractor.
     */
    override fun invoke(): List<BeanDefinition<*>> = koinContext.beanRegistry.searchAll(clazz)
}
