/*
 * Resolves five dependencies one after another through the container, each by its class together
 * with a parameters function and a function that searches all definitions for that class, then
 * assembles a SignUpPresenter from them. The coordinator never reaches the presenter itself; it is
 * wrapped in a GoToSSOLoginAction, which becomes the presenter's last constructor argument.
 */
package com.talronia.app.di

import com.talronia.app.navigation.RootCoordinator
import com.bratevio.learnifieruser.auth.ui.signup.SignUpPresenter
import com.bratevio.learnifieruser.domain.interactor.ValidateEmailUseCase
import com.bratevio.learnifieruser.domain.interactor.ValidateNameUseCase
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import com.bratevio.learnifieruser.domain.service.WebInteractor
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

/**
 * Builds the SignUp Presenter from beans resolved in the Koin context.
 */
internal class SignUpPresenterFactory(private val context: Context):(ParameterProvider) -> SignUpPresenter{
    /**
     * The parameter provider is ignored; every call resolves the dependencies again and returns a
     * new presenter.
     */
    override fun invoke(it:ParameterProvider):SignUpPresenter{
        // Each result is cast with as, so an instance of another type throws ClassCastException
        // here.
        val coordinator =context.koinContext.resolveInstance(RootCoordinator::class,SignUpEmptyParams3,
            SignUpSearchAll4(context.koinContext,RootCoordinator::class)) as RootCoordinator
        val schedulerProvider =context.koinContext.resolveInstance(SchedulerProvider::class,SignUpEmptyParams7,
            SignUpSearchAll8(context.koinContext,SchedulerProvider::class)) as SchedulerProvider
        val validateNameUseCase =context.koinContext.resolveInstance(ValidateNameUseCase::class,SignUpEmptyParams11,
            SignUpSearchAll12(context.koinContext,ValidateNameUseCase::class)) as ValidateNameUseCase
        val validateEmailUseCase =context.koinContext.resolveInstance(ValidateEmailUseCase::class,SignUpEmptyParams15,
            SignUpSearchAll16(context.koinContext,ValidateEmailUseCase::class)) as ValidateEmailUseCase
        val webInteractor =context.koinContext.resolveInstance(WebInteractor::class,SignUpEmptyParams19,
            SignUpSearchAll20(context.koinContext,WebInteractor::class)) as WebInteractor
        val goToSsoLogin = GoToSSOLoginAction(coordinator)
        return SignUpPresenter(
            schedulerProvider,validateNameUseCase,validateEmailUseCase,webInteractor,goToSsoLogin)
    }
}
