package com.talronia.app.di

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import kotlin.reflect.KClass

/**
 * The clazz argument, not IxtazaApi, decides the search, and the academy service factory
 * passes IxtazaApi::class. The registry is queried again on every invoke.
 */
class IxtazaApiClassBeans(
    private val koinContext: KoinContext,
    private val clazz: KClass<*>
) : () -> List<BeanDefinition<*>> {
    /**
     * Looks up all [IxtazaApi] instances in Koin by their class type.
     *
     * This lookup is used by `resolveInstance` to resolve a [IxtazaApi] registered
     * without a name.
     *
     * @return The bean definitions matching the class type.
     */
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchAll(clazz)
}
