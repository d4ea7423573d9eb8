/*
 * Builds an SSOLoginPresenter for Koin by resolving a RootCoordinator, a RootNavigator and an
 * Android Context from the DSL context's Koin context. It then hands the presenter that Context
 * plus callbacks that forward navigation requests to the coordinator and the navigator.
 */
package com.talronia.app.di

import com.talronia.app.navigation.RootCoordinator
import com.talronia.app.navigation.RootNavigator
import com.bratevio.learnifieruser.auth.ui.sso_login.login.SSOLoginPresenter
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class SSOLoginPresenterFactory(private val dslContext: Context) : Function1<ParameterProvider, SSOLoginPresenter> {
  override fun invoke(it: ParameterProvider): SSOLoginPresenter {
    val koinContext = dslContext.koinContext
    val coordinatorClass = RootCoordinator::class
    val coordinator = koinContext.resolveInstance<RootCoordinator>(coordinatorClass, EmptyParamsB) {
      koinContext.beanRegistry.searchAll(coordinatorClass)
    }
    val navigatorClass = RootNavigator::class
    val navigator = koinContext.resolveInstance<RootNavigator>(navigatorClass, EmptyParamsC) {
      koinContext.beanRegistry.searchAll(navigatorClass)
    }
    // The name is fully qualified because Context in this file already means Koin's DSL context,
    // which is imported above.
    val platformContextClass = android.content.Context::class
    val platformContext = koinContext.resolveInstance<android.content.Context>(platformContextClass, EmptyParamsD) {
      koinContext.beanRegistry.searchAll(platformContextClass)
    }
    // The lambdas capture the resolved coordinator and navigator, so each callback reaches the
    // same instances that were resolved in this invocation.
    return SSOLoginPresenter(
      platformContext,
      { realm: String -> coordinator.goToSelectRealmSSO(realm) },
      { realm: String -> coordinator.goToEnterPasswordSSO(realm) },
      { coordinator.goToPrivacy() },
      { coordinator.goToAboutThisApp() },
      { url: String -> navigator.openUrlInBrowser(url) }
    )
  }
}
