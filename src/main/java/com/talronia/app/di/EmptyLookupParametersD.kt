package com.talronia.app.di

/**
 * This singleton holds no state, and every call returns a read-only empty map, so no parameters
 * are supplied.
 */
object EmptyLookupParametersD : () -> Map<String, Any> {
    /**
     * Object for providing empty lookup parameters for resolving [WebInteractor] instances from Koin.
     *
     * This object is used when resolving [WebInteractor] from the [KoinContext], and always returns
     * an empty parameter map.
     *
     * @return An empty map.
     */
    override fun invoke(): Map<String, Any> = emptyMap()
}
