/*
 * Stateless function object that returns an empty String-to-Any map whenever invoked.
 */
package com.talronia.app.di

object EmptyParams5 : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> = emptyMap()
}
