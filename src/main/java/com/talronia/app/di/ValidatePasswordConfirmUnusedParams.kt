package com.talronia.app.di

// Empty parameter map for the ValidatePasswordConfirmUseCase2 lookup
object ValidatePasswordConfirmUnusedParams : () -> Map<String, Any> {
    /**
     * Supplies no parameters, so resolution receives an empty map.
     */
    override fun invoke(): Map<String, Any> = emptyMap()
}
