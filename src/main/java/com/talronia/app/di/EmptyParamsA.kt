/*
 * Supplies an empty parameter map on every call and holds no state.
 */
package com.talronia.app.di

internal object EmptyParamsA : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> = emptyMap()
}
