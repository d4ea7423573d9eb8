/*
 * Passes no parameters: each call returns an empty map, whatever is resolved.
 */
package com.talronia.app.di

internal object LocalFileStorageParams : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> = emptyMap()
}
