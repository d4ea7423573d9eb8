// Stand-in for Koin 0.9's module declaration (org.koin.dsl.module), which no registry serves.
package org.koin.dsl.module

import org.koin.KoinContext
import org.koin.dsl.context.Context
import org.koin.standalone.StandAloneContext

/**
 * Invoking a module declares its definitions in the running container.
 */
typealias Module = () -> Context

fun applicationContext(init: Context.() -> Unit): Module =
    { Context(StandAloneContext.koinContext as KoinContext).apply(init) }
