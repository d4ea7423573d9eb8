/*
 * Supplies no parameters for WebInteractor lookups; every call returns an empty map.
 */
package com.talronia.app.di

internal object WebInteractorParams : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> = emptyMap()
}
