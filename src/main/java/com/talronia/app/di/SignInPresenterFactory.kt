/*
 * Builds a SignInPresenter when Koin invokes this definition with a ParameterProvider, resolving
 * six dependencies one after another and passing the coordinator's navigation calls in as
 * callbacks.
 */
package com.talronia.app.di

import com.talronia.app.navigation.RootCoordinator
import com.bratevio.learnifieruser.auth.domain.interactor.SignInWithCredsUseCase
import com.bratevio.learnifieruser.auth.ui.signin.SignInPresenter
import com.bratevio.learnifieruser.domain.interactor.ValidateEmailUseCase
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordUseCase
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import com.bratevio.learnifieruser.domain.service.WebInteractor

import kotlin.jvm.internal.Lambda

import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

/**
 * Builds the sign-in presenter, resolving its dependencies from the Koin context.
 * The coordinator is only used by the navigation callbacks.
 */
internal class SignInPresenterFactory(
  private val bindingContext: Context
) : Lambda<SignInPresenter>(1), Function1<ParameterProvider, SignInPresenter> {
  /**
   * The parameters are not read; every dependency comes from the context.
   */
  public override operator fun invoke(it: ParameterProvider): SignInPresenter {
    // Each resolveInstance call gets the class, an empty parameter map, and a lookup listing every
    // definition for the class passed to it.
    val koinContext = bindingContext.koinContext
    // Resolved once per invoke, so the three callbacks below all share this one coordinator.
    val coordinator: RootCoordinator = koinContext.resolveInstance(RootCoordinator::class,
        SignInEmptyParams3,
        SignInSearchAll4(koinContext, RootCoordinator::class))
    val provider: SchedulerProvider = koinContext.resolveInstance(SchedulerProvider::class,
        SignInEmptyParams7,
        SignInSearchAll8(koinContext, SchedulerProvider::class))
    // The lookup class takes its class as an argument, so SignInSearchAll4 serves here for
    // WebInteractor as it does above for RootCoordinator.
    val interactor: WebInteractor = koinContext.resolveInstance(WebInteractor::class,
        SignInEmptyParams5,
        SignInSearchAll4(koinContext, WebInteractor::class))
    val validateEmail: ValidateEmailUseCase = koinContext.resolveInstance(ValidateEmailUseCase::class,
        SignInEmptyParams9,
        SignInSearchAll8(koinContext, ValidateEmailUseCase::class))
    val validatePassword: ValidatePasswordUseCase = koinContext.resolveInstance(ValidatePasswordUseCase::class,
        SignInEmptyParams21,
        SignInSearchAll20(koinContext, ValidatePasswordUseCase::class))
    val signIn: SignInWithCredsUseCase = koinContext.resolveInstance(SignInWithCredsUseCase::class,
        SignInEmptyParams23,
        SignInSearchAll24(koinContext, SignInWithCredsUseCase::class))
    // Constructor order is scheduler, interactor, the two validators, sign-in, then the callbacks
    // for forgot password, support and main screen.
    return SignInPresenter(provider, interactor, validateEmail, validatePassword, signIn,
        { email: String ->
            coordinator.goToForgotPassword(email)
            Unit}, {
            coordinator.goToSupport()
            Unit}, { coordinator.goToMainScreen()
            Unit })
  }
}
