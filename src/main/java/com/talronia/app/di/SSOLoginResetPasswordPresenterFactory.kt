/*
 * Builds an SSO reset-password presenter from the resolved root coordinator and Android Context.
 * It gives the presenter a callback that opens support in the browser.
 */
package com.talronia.app.di

import com.talronia.app.navigation.RootCoordinator
import com.bratevio.learnifieruser.auth.ui.sso_login.reset_password.SSOLoginResetPasswordPresenter
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class SSOLoginResetPasswordPresenterFactory(private val receiver: Context) : (ParameterProvider) ->
    SSOLoginResetPasswordPresenter {
    override fun invoke(it: ParameterProvider): SSOLoginResetPasswordPresenter {
        // These inline lambdas do the same as EmptyParameters and AllBeansOf: they pass no
        // parameters and offer every bean of the class as a candidate.
        val coordinator = receiver.koinContext.resolveInstance(
            RootCoordinator::class, { mapOf<String, Any>() }, { receiver.koinContext.beanRegistry.searchAll(RootCoordinator::class) }) as RootCoordinator
        val context = receiver.koinContext.resolveInstance(
            android.content.Context::class, { mapOf<String, Any>() }, { receiver.koinContext.beanRegistry.searchAll(android.content.Context::class) }) as android.content.Context
        return SSOLoginResetPasswordPresenter(context,
            { coordinator.goToSupportInBrowser() })
    }
}
