/*
 * Gives the SchedulerProvider lookup in InternetObserverDefinition an empty parameter map.
 */
package com.talronia.app.di

internal object InternetEmptyParams : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> {
        return emptyMap<String, Any>()
    }
}
