/*
 * Supplies an empty String-keyed parameter map whenever it is invoked.
 */
package com.talronia.app.di

object EmptyParams19 : () -> Map<String, Any> by({
    emptyMap()
})
