/*
 * Singleton supplier of an empty parameter map, passed when resolving dependencies that take no
 * arguments.
 */
package com.talronia.app.di

internal object EmptyParametersSupplierTwo : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> = emptyMap()
}
