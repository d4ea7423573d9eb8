// Stand-in for Koin 0.9's module DSL (org.koin.dsl.context), which no registry serves: the members
// that this project calls, written from its callers.
package org.koin.dsl.context

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import org.koin.core.parameter.Parameters

typealias Definition<T> = (ParameterProvider) -> T

/**
 * The parameters handed to a definition when it is built.
 */
class ParameterProvider(val values: Map<String, Any>)

fun emptyParameters(): Parameters = { emptyMap() }

class Context(val koinContext: KoinContext) {

    /** One shared instance, built on first lookup. */
    inline fun <reified T : Any> bean(name: String = "", noinline definition: Definition<T>): BeanDefinition<T> =
        declare(BeanDefinition(name, T::class, true, definition))

    /** A new instance on every lookup. */
    inline fun <reified T : Any> factory(name: String = "", noinline definition: Definition<T>): BeanDefinition<T> =
        declare(BeanDefinition(name, T::class, false, definition))

    /** Same as factory. */
    inline fun <reified T : Any> provider(name: String = "", noinline definition: Definition<T>): BeanDefinition<T> =
        factory(name, definition)

    inline fun <reified T : Any> get(name: String? = null): T = koinContext.resolveByName(T::class, name, emptyParameters())

    inline fun <reified T : Any> get(name: String? = null, noinline parameters: Parameters): T =
        koinContext.resolveByName(T::class, name, parameters)

    fun <T> declare(definition: BeanDefinition<T>): BeanDefinition<T> {
        koinContext.beanRegistry.declare(definition)
        return definition
    }
}
