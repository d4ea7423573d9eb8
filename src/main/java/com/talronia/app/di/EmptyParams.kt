/*
 * Returns an empty parameter map, so a lookup using it passes no parameters.
 */
package com.talronia.app.di

object EmptyParams : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> {
        return emptyMap()
    }
}
