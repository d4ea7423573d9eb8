/*
 * Yields an empty parameter map on every call, carrying no parameters.
 */
package com.talronia.app.di

internal object ImageLoaderEmptyParams : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> {
        return emptyMap<String, Any>()
    }
}
