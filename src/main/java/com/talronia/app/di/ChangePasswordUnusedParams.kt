package com.talronia.app.di

// Empty parameter map for the ChangePasswordUseCase definition
object ChangePasswordUnusedParams : () -> Map<String, Any> {
    /**
     * Supplies no parameters, so resolution receives an empty map.
     */
    override fun invoke(): Map<String, Any> = emptyMap()
}
