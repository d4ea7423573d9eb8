// Stand-in for Koin 0.9's Android start and lookups (org.koin.android.ext.android), which no
// registry serves: the members that this project calls, written from its callers.
package org.koin.android.ext.android

import android.app.Application
import android.content.ComponentCallbacks
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import org.koin.dsl.module.Module
import org.koin.standalone.StandAloneContext

/**
 * Starts a new container with the application registered as Application and as Context.
 */
fun ComponentCallbacks.startKoin(application: Application, modules: List<Module>) {
    StandAloneContext.startKoin(modules) {
        beanRegistry.declare(BeanDefinition("", Application::class, true) { application } bind android.content.Context::class)
    }
}

inline fun <reified T> ComponentCallbacks.get(name: String = ""): T =
    (StandAloneContext.koinContext as KoinContext).get(name)

inline fun <reified T> ComponentCallbacks.inject(name: String = ""): Lazy<T> =
    lazy { (StandAloneContext.koinContext as KoinContext).get<T>(name) }
