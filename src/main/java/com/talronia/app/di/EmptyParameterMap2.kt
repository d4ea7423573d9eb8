/*
 * Empty parameter map, which the profile module passes when resolving the scheduler provider.
 */
package com.talronia.app.di

internal object EmptyParameterMap2 : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> = emptyMap()
}
