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
internal class KoinInjectionKtAuthModule110(
  private val bindingContext: Context
) : Lambda<SignInPresenter>(1), Function1<ParameterProvider, SignInPresenter> {
  /**
   * Resolves six dependencies in turn, each with an empty parameter map and a lookup over all
   * definitions of its class. If any resolution throws, the exception propagates and no presenter
   * is built.
   */
  public override operator fun invoke(it: ParameterProvider): SignInPresenter {
    val coordinatorContext = bindingContext.koinContext
    val coordinatorClass = RootCoordinator::class
    // The three callbacks capture this instance, so navigation always goes to the coordinator
    // resolved here.
    val coordinator: RootCoordinator = coordinatorContext.resolveInstance(coordinatorClass,
        KoinInjectionKtAuthModule110Get3,
        KoinInjectionKtAuthModule110Get4(coordinatorContext, coordinatorClass))
    val providerContext = bindingContext.koinContext
    val providerClass = SchedulerProvider::class
    val provider: SchedulerProvider = providerContext.resolveInstance(providerClass,
        KoinInjectionKtAuthModule110Get7,
        KoinInjectionKtAuthModule110Get8(providerContext, providerClass))
    val interactorContext = bindingContext.koinContext
    val interactorClass = WebInteractor::class
    val interactor: WebInteractor = interactorContext.resolveInstance(interactorClass,
        KoinInjectionKtAuthModule110Get5,
        KoinInjectionKtAuthModule110Get4(interactorContext, interactorClass))
    val validateEmailContext = bindingContext.koinContext
    val validateEmailClass = ValidateEmailUseCase::class
    val validateEmail: ValidateEmailUseCase = validateEmailContext.resolveInstance(validateEmailClass,
        KoinInjectionKtAuthModule110Get9,
        KoinInjectionKtAuthModule110Get8(validateEmailContext, validateEmailClass))
    val validatePasswordContext = bindingContext.koinContext
    val validatePasswordClass = ValidatePasswordUseCase::class
    val validatePassword: ValidatePasswordUseCase = validatePasswordContext.resolveInstance(validatePasswordClass,
        KoinInjectionKtAuthModule110Get21,
        KoinInjectionKtAuthModule110Get20(validatePasswordContext, validatePasswordClass))
    val signInContext = bindingContext.koinContext
    val signInClass = SignInWithCredsUseCase::class
    val signIn: SignInWithCredsUseCase = signInContext.resolveInstance(signInClass,
        KoinInjectionKtAuthModule110Get23,
        KoinInjectionKtAuthModule110Get24(signInContext, signInClass))
    // Arguments are positional: scheduler, web interactor, email validator, password validator,
    // sign-in use case, then the forgot-password, support and main-screen callbacks. Swapping two
    // of the same type would still compile.
    return SignInPresenter(provider, interactor, validateEmail, validatePassword, signIn,
        { email: String ->
            coordinator.goToForgotPassword(email)
            // Ending with Unit makes each lambda return Unit whatever the coordinator method
            // returns.
            Unit}, {
            coordinator.goToSupport()
            Unit}, { coordinator.goToMainScreen()
            Unit })
  }
}
