/*
 * Builds an SSOExternalLoginPresenter for Koin by resolving a SessionManager from the DSL
 * context's Koin context and passing it to the presenter's constructor.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.auth.ui.sso_login.SSOExternalLoginPresenter
import com.bratevio.learnifieruser.domain.service.SessionManager
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class SSOExternalLoginPresenterFactory(private val dslContext: Context) : Function1<ParameterProvider, SSOExternalLoginPresenter> {
  /**
   * The incoming parameters are ignored, and the SessionManager candidates come from a class-wide
   * registry search rather than a name lookup.
   */
  override fun invoke(it: ParameterProvider): SSOExternalLoginPresenter {
    val koinContext = dslContext.koinContext
    val sessionManagerClass = SessionManager::class
    val sessionManager = koinContext.resolveInstance<SessionManager>(sessionManagerClass, EmptyParamsA) {
      koinContext.beanRegistry.searchAll(sessionManagerClass)
    }
    return SSOExternalLoginPresenter(sessionManager)
  }
}
