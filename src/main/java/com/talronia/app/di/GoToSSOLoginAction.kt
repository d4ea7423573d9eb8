/*
 * Runs the coordinator's SSO login navigation each time this no-argument function is invoked.
 */
package com.talronia.app.di

import com.talronia.app.navigation.RootCoordinator

internal class GoToSSOLoginAction(private val coordinator:RootCoordinator):() ->Unit {
    private fun navigateToLogin(){
        coordinator.goToSSOLogin()
    }
    override fun invoke() = navigateToLogin()
}
