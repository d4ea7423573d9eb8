package com.talronia.app.di

/**
 * This singleton holds no state and returns a read-only empty map, so the resolved IxtazaApi
 * receives no parameters.
 */
object EmptyAcademyLookupParameters : () -> Map<String, Any> {
    /**
     * Object for providing empty lookup parameters for resolving [IxtazaApi] instances from Koin.
     *
     * This object is used when resolving [IxtazaApi] from the [KoinContext], and always returns
     * an empty parameter map.
     *
     * @return An empty map.
     */
    override fun invoke(): Map<String, Any> = emptyMap()
}
