package com.talronia.app.di

// Empty parameter map for the ValidatePasswordUseCase lookup
object ValidatePasswordUnusedParams : () -> Map<String, Any> {
    /**
     * Supplies no parameters, so resolution receives an empty map.
     */
    override fun invoke(): Map<String, Any> = emptyMap()
}
