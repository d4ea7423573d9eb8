/*
 * Returns a new empty parameter map each time it is invoked.
 */
package com.talronia.app.di

internal object ImageLoaderDefaultParams : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> {
        return emptyMap<String, Any>()
    }
}
