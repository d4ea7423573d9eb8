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
        val coordinator =context.koinContext.resolveInstance(RootCoordinator::class,AuthModule17EmptyParams3,
            AuthModule17ByClass4(context.koinContext,RootCoordinator::class)) as RootCoordinator
        val schedulerProvider =context.koinContext.resolveInstance(SchedulerProvider::class,AuthModule17EmptyParams7,
            AuthModuleLambda17SearchAll8(context.koinContext,SchedulerProvider::class)) as SchedulerProvider
        val validateNameUseCase =context.koinContext.resolveInstance(ValidateNameUseCase::class,AuthModule17EmptyParams11,
            AuthModule17ByClass12(context.koinContext,ValidateNameUseCase::class)) as ValidateNameUseCase
        val validateEmailUseCase =context.koinContext.resolveInstance(ValidateEmailUseCase::class,AuthModule17EmptyParams15,
            AuthModule17ByClass16(context.koinContext,ValidateEmailUseCase::class)) as ValidateEmailUseCase
        val webInteractor =context.koinContext.resolveInstance(WebInteractor::class,AuthModule17EmptyParams19,
            AuthModule17ByClass20(context.koinContext,WebInteractor::class)) as WebInteractor
        // Wraps the coordinator so the presenter can start SSO login without depending on
        // RootCoordinator.
        val goToSsoLogin = AuthModuleLambda17Navigate((coordinator))
        // Arguments are positional: scheduler, name validator, email validator, web interactor,
        // then the login callback.
        return com.bratevio.learnifieruser.auth.ui.signup.SignUpPresenter(
            schedulerProvider,validateNameUseCase,validateEmailUseCase,webInteractor,goToSsoLogin)
    }
}
