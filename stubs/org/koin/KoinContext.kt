// Stand-in for Koin 0.9's container (org.koin.KoinContext), which no registry serves: the members
// that this project calls, written from its callers.
package org.koin

import org.koin.core.bean.BeanDefinition
import org.koin.core.bean.BeanRegistry
import org.koin.core.parameter.Parameters
import org.koin.dsl.context.ParameterProvider
import org.koin.standalone.StandAloneKoinContext
import kotlin.reflect.KClass

class KoinContext : StandAloneKoinContext {

    val beanRegistry = BeanRegistry()

    private val instances = HashMap<BeanDefinition<*>, Any?>()

    /**
     * Takes the one definition that the resolver finds; a bean is built once, on first lookup, a
     * factory anew on every lookup.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> resolveInstance(clazz: KClass<*>, parameters: Parameters, definitionResolver: () -> List<BeanDefinition<*>>): T {
        val found = definitionResolver()
        val definition = when (found.size) {
            0 -> throw NoBeanDefFoundException("No definition found for ${clazz.java.name}")
            1 -> found[0]
            else -> throw DependencyResolutionException(
                "Multiple definitions found for ${clazz.java.name}: ${found.map { it.clazz.java.name }}")
        }
        if (definition.isSingleton) {
            synchronized(instances) {
                if (definition in instances) return instances[definition] as T
            }
        }
        // Nothing here tracks which classes are being resolved, so a definition that needs itself,
        // directly or through others, recurses until the stack overflows, whereas Koin 0.9 keeps a
        // resolution stack and throws DependencyResolutionException on such a cycle.
        val instance = try {
            definition.definition(ParameterProvider(parameters()))
        } catch (e: KoinException) {
            throw e
        } catch (e: Exception) {
            throw DependencyResolutionException("Can't create definition for ${clazz.java.name}: $e", e)
        }
        if (definition.isSingleton) {
            synchronized(instances) { instances[definition] = instance }
        }
        return instance as T
    }

    inline fun <reified T> get(name: String = "", noinline parameters: Parameters = { emptyMap() }): T =
        resolveByName(T::class, name, parameters)

    fun <T> resolveByName(clazz: KClass<*>, name: String?, parameters: Parameters): T =
        resolveInstance(clazz, parameters) {
            if (name.isNullOrEmpty()) beanRegistry.searchAll(clazz) else beanRegistry.searchByName(name, clazz)
        }
}

open class KoinException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)

class NoBeanDefFoundException(message: String) : KoinException(message)

class DependencyResolutionException(message: String, cause: Throwable? = null) : KoinException(message, cause)
