/*
 * Builds an SSOLoginSelectRealmPresenter whenever Koin invokes this factory. It first resolves a
 * RootCoordinator and a RootNavigator through the context's Koin context, giving each a parameter
 * supplier and a lookup that searches all beans of that class. It then hands the presenter four
 * lambdas that forward to these two instances.
 */
package com.talronia.app.di

import com.talronia.app.navigation.RootCoordinator
import com.talronia.app.navigation.RootNavigator
import com.bratevio.learnifieruser.auth.ui.sso_login.select_realm.SSOLoginSelectRealmPresenter
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class SelectRealmPresenterFactory(private val context: Context) : (ParameterProvider) -> SSOLoginSelectRealmPresenter {
    override fun invoke(parameterProvider: ParameterProvider): SSOLoginSelectRealmPresenter {
        val koinContext = context.koinContext
        val coordinator = koinContext.resolveInstance<RootCoordinator>(
            RootCoordinator::class,
            EmptyParams1,
            AllBeanLookupA(koinContext, RootCoordinator::class)
        )
        val navigator = koinContext.resolveInstance<RootNavigator>(
            RootNavigator::class,
            EmptyParams2,
            AllBeanLookupB(koinContext, RootNavigator::class)
        )

        // The lambdas capture the instances resolved above, so every later presenter callback
        // reaches the same coordinator and navigator.
        return SSOLoginSelectRealmPresenter(
            { realm: String -> coordinator.goToEnterPasswordSSO(realm) },
            { coordinator.goToPrivacy() },
            { coordinator.goToAboutThisApp() },
            { url: String -> navigator.openUrlInBrowser(url) }
        )
    }


}
