package com.talronia.app.di

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import kotlin.reflect.KClass

/**
 * searchAll uses the clazz given, not WebInteractor, and the presenter factory passes
 * WebInteractor::class. The registry is queried again on every invoke.
 */
class WebInteractorClassBeans(
    private val koinContext: KoinContext,
    private val clazz: KClass<*>
) : () -> List<BeanDefinition<*>> {
    /**
     * Looks up all [WebInteractor] instances in Koin by their class type.
     *
     * This lookup is used by `resolveInstance` to resolve all instances of [WebInteractor]
     * for a specific class type.
     *
     * @return The bean definitions matching the class type.
     */
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchAll(clazz)
}
