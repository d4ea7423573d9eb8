/*
 * Builds an AcademyNamePresenter by resolving four dependencies from the Koin context. Each
 * dependency gets an empty parameter map and a search over every definition of its type.
 * Resolution runs in a fixed order: coordinator, scheduler provider, validation use case, then web
 * interactor. An exception from one lookup ends the build before the next type is resolved.
 */
package com.talronia.app.di

import com.talronia.app.navigation.RootCoordinator
import com.bratevio.learnifieruser.auth.domain.interactor.ValidateAcademyNameUseCase
import com.bratevio.learnifieruser.auth.ui.academyname.AcademyNamePresenter
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import com.bratevio.learnifieruser.domain.service.WebInteractor
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class AcademyNamePresenterFactory(private val context: Context) : Function1<ParameterProvider, AcademyNamePresenter> {
    override fun invoke(p: ParameterProvider): AcademyNamePresenter {
        // The coordinator is not passed to the presenter directly. Only the lambda below captures
        // it.
        val coordinator = context.koinContext.resolveInstance(RootCoordinator::class,{
            mapOf()
        },{
            context.koinContext.beanRegistry.searchAll(RootCoordinator::class)
        }) as RootCoordinator
        val schedulerProvider = context.koinContext.resolveInstance(SchedulerProvider::class,{
            mapOf()
        },{
            context.koinContext.beanRegistry.searchAll(SchedulerProvider::class)
        }) as SchedulerProvider
        val validateAcademyNameUseCase = context.koinContext.resolveInstance(ValidateAcademyNameUseCase::class,{
            mapOf()
        },{
            context.koinContext.beanRegistry.searchAll(ValidateAcademyNameUseCase::class)
        }) as ValidateAcademyNameUseCase
        val interactor = context.koinContext.resolveInstance(WebInteractor::class,{
            mapOf()
        },{
            context.koinContext.beanRegistry.searchAll(WebInteractor::class)
        }) as WebInteractor
        // The presenter receives an action instead of the coordinator, so running that action
        // calls goToSSOLogin on the instance resolved above.
        return AcademyNamePresenter(schedulerProvider,validateAcademyNameUseCase,interactor,{coordinator.goToSSOLogin()})
    }
}
