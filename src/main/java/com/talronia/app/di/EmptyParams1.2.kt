package com.talronia.app.di

/**
 * Empty parameter map passed when SelectRealmPresenterFactory resolves RootCoordinator.
 */
object EmptyParams1 : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> = emptyMap()
}
