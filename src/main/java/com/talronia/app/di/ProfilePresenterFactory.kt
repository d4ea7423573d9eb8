/*
 * Builds a new ProfilePresenter on each invoke by resolving its three constructor dependencies
 * from the Koin context behind the DSL context. Each dependency is looked up by class with two
 * helpers: an empty-parameter supplier and a lookup over all bean definitions for that class. The
 * argument order must follow the presenter constructor: scheduler provider, save-profile use case,
 * then web interactor.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import com.bratevio.learnifieruser.domain.service.WebInteractor
import com.bratevio.learnifieruser.profile.domain.interactor.SaveProfileUseCase
import com.bratevio.learnifieruser.profile.ui.profile.ProfilePresenter
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

/**
 * Implements Function1 so an instance can stand wherever a (ParameterProvider) -> ProfilePresenter
 * function is expected; koinContext is read through dslContext on every call.
 */
internal class ProfilePresenterFactory(private val dslContext: Context) : Function1<ParameterProvider, ProfilePresenter> {

    /**
     * Resolves the presenter's dependencies from the Koin context.
     */
    override fun invoke(it: ParameterProvider) : ProfilePresenter =

            ProfilePresenter(
                    dslContext.koinContext.resolveInstance(SchedulerProvider::class, SchedulerProviderNoParams,
                            SchedulerProviderAll(dslContext.koinContext,SchedulerProvider::class)) ,
                    dslContext.koinContext.resolveInstance(SaveProfileUseCase::class, SaveProfileUseCaseNoParams,
                            SaveProfileUseCaseAll(dslContext.koinContext,SaveProfileUseCase::class)) ,
                    dslContext.koinContext.resolveInstance(WebInteractor::class, WebInteractorNoParams2,
                            WebInteractorAll(dslContext.koinContext,WebInteractor::class)) 
            )
}
