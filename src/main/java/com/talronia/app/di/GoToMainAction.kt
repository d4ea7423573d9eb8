/*
 * Wraps the coordinator's goToMainScreen call as a no-argument function, so it can be passed as a
 * callback.
 */
package com.talronia.app.di

import com.talronia.app.navigation.RootCoordinator

internal class GoToMainAction(private val coordinator: RootCoordinator) : () -> Unit {
    override fun invoke() {
        coordinator.goToMainScreen()
    }


}
