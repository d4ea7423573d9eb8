/*
 * Resolves a scheduler provider, the password validator and the web interactor from Koin, in that
 * order, and hands them to a new SignUpPasswordPresenter.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.auth.ui.signup.password.SignUpPasswordPresenter
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordUseCase
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import com.bratevio.learnifieruser.domain.service.WebInteractor
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

/**
 * Builds the SignUp Password Presenter from beans resolved in the Koin context.
 */
internal class SignUpPasswordPresenterDefinition(private val context: Context):(ParameterProvider) -> SignUpPasswordPresenter{
    /**
     * The ParameterProvider is not read.
     */
    override fun invoke(it:ParameterProvider):SignUpPasswordPresenter{
        // Each lookup lists every definition for its class; the cast throws ClassCastException if
        // the resolved bean is of another type.
        val schedulerProvider =context.koinContext.resolveInstance(SchedulerProvider::class,SignUpPasswordEmptyParams3,
            SignUpPasswordSearchAll4(context.koinContext,SchedulerProvider::class)) as SchedulerProvider
        val validatePasswordUseCase =context.koinContext.resolveInstance(ValidatePasswordUseCase::class,SignUpPasswordEmptyParams7,
            SignUpPasswordSearchAll8(context.koinContext,ValidatePasswordUseCase::class)) as ValidatePasswordUseCase
        val webInteractor =context.koinContext.resolveInstance(WebInteractor::class,SignUpPasswordEmptyParams11,
            SignUpPasswordSearchAll12(context.koinContext,WebInteractor::class)) as WebInteractor
        // Arguments go in the same order they were resolved: scheduler, validator, interactor.
        return SignUpPasswordPresenter(
            schedulerProvider,validatePasswordUseCase,webInteractor
        )
    }
}
