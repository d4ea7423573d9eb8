/*
 * A singleton function object returning an empty parameter map each call.
 */
package com.talronia.app.di

object EmptyParams11 : () -> Map<String, Any> by({
    emptyMap()
})
