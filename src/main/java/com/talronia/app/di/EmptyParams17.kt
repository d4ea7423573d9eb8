/*
 * A shared object whose call result is always an empty map.
 */
package com.talronia.app.di

object EmptyParams17 : () -> Map<String, Any> by({
    emptyMap()
})
