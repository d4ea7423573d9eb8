package com.talronia.app.di

/**
 * This object holds no state, and every call returns a read-only empty map, so no lookup
 * parameters are supplied.
 */
object EmptyLookupParametersC : () -> Map<String, Any> {
    /**
     * Object for providing empty lookup parameters for resolving [ValidateAcademyNameUseCase] instances
     * from Koin.
     *
     * This object is used when resolving [ValidateAcademyNameUseCase] from the [KoinContext], and always
     * returns an empty parameter map.
     *
     * @return An empty map.
     */
    override fun invoke(): Map<String, Any> = emptyMap()
}
