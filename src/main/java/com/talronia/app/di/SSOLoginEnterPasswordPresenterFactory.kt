/*
 * Builds an SSO enter-password presenter by resolving the root coordinator, auth service and
 * session manager from the Koin context. It then wires four navigation callbacks onto that one
 * coordinator instance.
 */
package com.talronia.app.di

import com.talronia.app.navigation.RootCoordinator
import com.bratevio.learnifieruser.auth.domain.service.AuthService
import com.bratevio.learnifieruser.auth.ui.sso_login.enter_password.SSOLoginEnterPasswordPresenter
import com.bratevio.learnifieruser.domain.service.SessionManager
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class SSOLoginEnterPasswordPresenterFactory(private val receiver: Context) : (ParameterProvider) ->
SSOLoginEnterPasswordPresenter {
    override fun invoke(it: ParameterProvider): SSOLoginEnterPasswordPresenter {
        // The coordinator is resolved once and shared by all navigation callbacks
        val coordinator = receiver.koinContext.resolveInstance(
			RootCoordinator::class, EmptyParameters, AllBeansOf(receiver.koinContext, RootCoordinator::class)) as RootCoordinator
        // Each resolution passes no parameters and offers every registered bean of the requested
        // class as a candidate. The cast throws ClassCastException if the result is of another
        // type.
        val service = receiver.koinContext.resolveInstance(
			AuthService::class, EmptyParameters, AllBeansOf(receiver.koinContext, AuthService::class)) as AuthService
        val manager = receiver.koinContext.resolveInstance(
			SessionManager::class, EmptyParameters, AllBeansOf(receiver.koinContext, SessionManager::class)) as SessionManager
        // The lambdas capture the coordinator, so privacy and terms navigation happens only when
        // the presenter calls them.
        return SSOLoginEnterPasswordPresenter(service, manager,
			GoToMainAction(coordinator),
					GoToResetPasswordAction(coordinator),
			{ coordinator.goToPrivacy() },
			{ coordinator.goToTermsAndConditions() })
    }
}
