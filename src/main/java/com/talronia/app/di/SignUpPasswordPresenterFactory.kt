package com.talronia.app.di

import com.bratevio.learnifieruser.auth.ui.signup.password.SignUpPasswordPresenter
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordUseCase
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import com.bratevio.learnifieruser.domain.service.WebInteractor
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

/**
 * Koin factory: each call resolves the scheduler, password validator and web interactor from the
 * registry and builds a new presenter.
 */
internal class SignUpPasswordPresenterFactory(private val context: Context) : (ParameterProvider) -> SignUpPasswordPresenter {
  override fun invoke(it: ParameterProvider): SignUpPasswordPresenter {
    val schedulerContext = context.koinContext
    val schedulerClass = SchedulerProvider::class
    val provider = schedulerContext.resolveInstance<SchedulerProvider>(
        schedulerClass,
        AuthModule16EmptyParams9,
        AuthModule16ByClass8(schedulerContext, schedulerClass)
    )

    val validatorContext = context.koinContext
    val validatorClass = ValidatePasswordUseCase::class
    // Resolved by class with no injection parameters, searching every ValidatePasswordUseCase
    // definition.
    val validatePasswordUseCase = validatorContext.resolveInstance<ValidatePasswordUseCase>(
        validatorClass,
        AuthModule16EmptyParams7,
        AuthModule16ByClass8(validatorContext, validatorClass)
    )

    val interactorContext = context.koinContext
    val interactorClass = WebInteractor::class
    val webInteractor = interactorContext.resolveInstance<WebInteractor>(
        interactorClass,
        AuthModule16EmptyParams9,
        AuthModule16ByClass8(interactorContext, interactorClass)
    )

    // Arguments must follow the presenter constructor order: scheduler, validator, interactor.
    return SignUpPasswordPresenter(provider, validatePasswordUseCase, webInteractor)
  }
}
