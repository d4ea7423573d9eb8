package com.talronia.app.di

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import kotlin.reflect.KClass

/**
 * Lazily initiated parameter to retrieve bean by class.
 */
class SaveProfileUseCaseAll(private val koinContext: KoinContext, private val clazz: KClass<*>) : () -> List<BeanDefinition<*>> {
    /**
     * Searches by the class passed in, which this type does not restrict; reruns on every call.
     */
    override fun invoke(): List<BeanDefinition<*>> =
            koinContext.beanRegistry.searchAll(clazz)
}
