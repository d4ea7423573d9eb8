/*
 * Supplies an empty parameter map for dependency resolution calls.
 */
package com.talronia.app.di

internal object EmptyParameterMap : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> = emptyMap()
}
