/*
 * Builds a SignUpPasswordPresenter for Koin. On each call it resolves three dependencies from the
 * context's koinContext and passes them to the presenter's constructor.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.auth.ui.signup.password.SignUpPasswordPresenter
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordUseCase
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import com.bratevio.learnifieruser.domain.service.WebInteractor
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

/**
 * Being a function from ParameterProvider to presenter lets it act as a Koin definition.
 */
internal class SignUpPasswordPresenterFactory(private val context: Context) : (ParameterProvider) -> SignUpPasswordPresenter {
  /**
   * The ParameterProvider argument is never read, and every call performs three lookups.
   */
  override fun invoke(it: ParameterProvider): SignUpPasswordPresenter {
    val koinContext = context.koinContext
    // Each lookup passes the requested class, a params object and a
    // SignUpPasswordPresenterSearchAll8 built for that same class.
    val provider = koinContext.resolveInstance<SchedulerProvider>(
        SchedulerProvider::class,
        SignUpPasswordPresenterEmptyParams9,
        SignUpPasswordPresenterSearchAll8(koinContext, SchedulerProvider::class)
    )
    // This lookup uses SignUpPasswordPresenterEmptyParams7, while the other two use
    // SignUpPasswordPresenterEmptyParams9.
    val validatePasswordUseCase = koinContext.resolveInstance<ValidatePasswordUseCase>(
        ValidatePasswordUseCase::class,
        SignUpPasswordPresenterEmptyParams7,
        SignUpPasswordPresenterSearchAll8(koinContext, ValidatePasswordUseCase::class)
    )
    val webInteractor = koinContext.resolveInstance<WebInteractor>(
        WebInteractor::class,
        SignUpPasswordPresenterEmptyParams9,
        SignUpPasswordPresenterSearchAll8(koinContext, WebInteractor::class)
    )

    // The arguments follow the presenter constructor's parameter order.
    return SignUpPasswordPresenter(provider, validatePasswordUseCase, webInteractor)
  }
}
