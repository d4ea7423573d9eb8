/*
 * Supplies no parameters for RootNavigator lookups; every call returns an empty map.
 */
package com.talronia.app.di

internal object RootNavigatorParams : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> = emptyMap()
}
