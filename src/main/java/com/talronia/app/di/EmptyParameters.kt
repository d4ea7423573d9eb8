/*
 * Supplies an empty parameter map for resolutions that need no parameters.
 */
package com.talronia.app.di

object EmptyParameters : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> = mapOf()
}
