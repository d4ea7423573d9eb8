package com.talronia.app.di

/**
 * This singleton holds no state and returns a read-only empty map, so the resolved beans receive
 * no parameters.
 */
object EmptyPresenterLookupParameters : () -> Map<String, Any> {
    /**
     * Object for providing empty lookup parameters for resolving the [InvitationOnItsWayPresenter]
     * dependencies ([WebInteractor] and [SchedulerProvider]) from Koin.
     *
     * This object is used when resolving these dependencies from the [KoinContext], and always returns
     * an empty parameter map.
     *
     * @return An empty map.
     */
    override fun invoke(): Map<String, Any> = emptyMap()
}
