/*
 * Adapts the coordinator's goToResetPasswordSSO to a String-taking function, passing the received
 * realm on unchanged.
 */
package com.talronia.app.di

import com.talronia.app.navigation.RootCoordinator

internal class GoToResetPasswordAction(private val coordinator: RootCoordinator) : (String) -> Unit {
    override fun invoke(realm: String) {
        coordinator.goToResetPasswordSSO(realm)
    }


}
