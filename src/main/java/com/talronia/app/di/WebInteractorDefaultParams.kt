package com.talronia.app.di

// Empty parameter map for a lookup of all definitions
object WebInteractorDefaultParams : () -> Map<String, Any> {
    /**
     * Supplies no parameters, so resolution receives an empty map.
     */
    override fun invoke(): Map<String, Any> = emptyMap()
}
