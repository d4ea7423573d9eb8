// Stand-in for Koin 0.9's global container and KoinComponent (org.koin.standalone), which no
// registry serves: the members that this project calls, written from its callers.
package org.koin.standalone

import org.koin.KoinContext
import org.koin.core.parameter.Parameters
import org.koin.dsl.module.Module

interface StandAloneKoinContext

object StandAloneContext {

    lateinit var koinContext: StandAloneKoinContext

    /**
     * A new container each time, holding the given modules' definitions.
     */
    fun startKoin(modules: List<Module>, setup: KoinContext.() -> Unit = {}): KoinContext {
        val context = KoinContext()
        koinContext = context
        context.setup()
        modules.forEach { it() }
        return context
    }
}

interface KoinComponent

inline fun <reified T> KoinComponent.get(name: String = "", noinline parameters: Parameters = { emptyMap() }): T =
    (StandAloneContext.koinContext as KoinContext).get(name, parameters)

inline fun <reified T> KoinComponent.inject(name: String = ""): Lazy<T> =
    lazy { (StandAloneContext.koinContext as KoinContext).get<T>(name) }
