/*
 * Invoking this object always yields an empty String-to-Any map.
 */
package com.talronia.app.di

object EmptyParams1 : () -> Map<String, Any> by({
    emptyMap()
})
