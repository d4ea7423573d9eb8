/*
 * Returns a fresh empty parameter map on each call, with no state kept.
 */
package com.talronia.app.di

internal object EmptyParamsB : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> = emptyMap()
}
