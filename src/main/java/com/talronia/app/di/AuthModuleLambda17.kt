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
internal class AuthModuleLambda17(private val context: Context):(ParameterProvider) -> SignUpPresenter{
    /**
     * The ParameterProvider is ignored. Every dependency is looked up in the Koin context by class
     * alone, with no name and no parameters.
     */
    override fun invoke(it:ParameterProvider):SignUpPresenter{
        // The coordinator is resolved only to back the SSO login callback. The presenter never
        // receives it directly.
        val coordinator =context.koinContext.resolveInstance(RootCoordinator::class,AuthModuleLambda17EmptyMap3,
            AuthModuleLambda17SearchAll4(context.koinContext,RootCoordinator::class)) as RootCoordinator
        val schedulerProvider =context.koinContext.resolveInstance(SchedulerProvider::class,AuthModuleLambda17EmptyMap7,
            AuthModuleLambda17SearchAll8(context.koinContext,SchedulerProvider::class)) as SchedulerProvider
        val validateNameUseCase =context.koinContext.resolveInstance(ValidateNameUseCase::class,AuthModuleLambda17EmptyMap11,
            AuthModuleLambda17SearchAll12(context.koinContext,ValidateNameUseCase::class)) as ValidateNameUseCase
        val validateEmailUseCase =context.koinContext.resolveInstance(ValidateEmailUseCase::class,AuthModuleLambda17EmptyMap15,
            AuthModuleLambda17SearchAll16(context.koinContext,ValidateEmailUseCase::class)) as ValidateEmailUseCase
        val webInteractor =context.koinContext.resolveInstance(WebInteractor::class,AuthModuleLambda17EmptyMap19,
            AuthModuleLambda17SearchAll20(context.koinContext,WebInteractor::class)) as WebInteractor
        // Wraps the coordinator so the presenter can start SSO login without depending on
        // RootCoordinator.
        val goToSsoLogin = AuthModuleLambda17Navigate((coordinator))
        // Arguments are positional: scheduler, name validator, email validator, web interactor,
        // then the login callback.
        return com.bratevio.learnifieruser.auth.ui.signup.SignUpPresenter(
            schedulerProvider,validateNameUseCase,validateEmailUseCase,webInteractor,goToSsoLogin)
    }
}
