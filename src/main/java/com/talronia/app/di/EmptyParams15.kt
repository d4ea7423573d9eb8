/*
 * Each invocation returns emptyMap(), so no parameters are ever supplied.
 */
package com.talronia.app.di

object EmptyParams15 : () -> Map<String, Any> by({
    emptyMap()
})
