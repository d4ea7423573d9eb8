// Stand-in for Koin 0.9's definitions and their registry (org.koin.core.bean), which no registry
// serves: the members that this project calls, written from its callers.
package org.koin.core.bean

import org.koin.dsl.context.ParameterProvider
import kotlin.reflect.KClass

/**
 * A definition answers lookups for its own class and for every class bound to it.
 */
class BeanDefinition<out T>(
    val name: String,
    val clazz: KClass<*>,
    val isSingleton: Boolean,
    val definition: (ParameterProvider) -> T
) {
    var types: List<KClass<*>> = listOf(clazz)
        private set

    infix fun bind(clazz: KClass<*>): BeanDefinition<T> {
        types = types + clazz
        return this
    }
}

class BeanRegistry {

    val definitions = mutableListOf<BeanDefinition<*>>()

    fun declare(definition: BeanDefinition<*>) {
        definitions += definition
    }

    fun searchAll(clazz: KClass<*>): List<BeanDefinition<*>> = definitions.filter { clazz in it.types }

    fun searchByName(name: String, clazz: KClass<*>): List<BeanDefinition<*>> =
        definitions.filter { it.name == name && clazz in it.types }
}
