/*
 * Calling it produces an empty map of String keys to Any values.
 */
package com.talronia.app.di

object EmptyParams13 : () -> Map<String, Any> by({
    emptyMap()
})
