/*
 * Gives the SessionManager lookup in OkHttpApiClientFactoryDefinition an empty parameter map.
 */
package com.talronia.app.di

internal object OkHttpEmptyParams : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> {
        return emptyMap<String, Any>()
    }
}
