package com.talronia.app.di

import com.talronia.app.navigation.RootCoordinator
import com.bratevio.learnifieruser.auth.domain.interactor.ValidateAcademyNameUseCase
import com.bratevio.learnifieruser.auth.ui.academyname.AcademyNamePresenter
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import com.bratevio.learnifieruser.domain.service.WebInteractor
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider
import kotlin.reflect.KClass

/**
 * Builds an AcademyNamePresenter by resolving its four dependencies from the Koin context. Each
 * lookup passes no parameters and searches every definition registered for the type. A failed
 * lookup or cast aborts the build before the presenter exists.
 */
internal class AcademyNamePresenterFactory(private val context: Context) : Function1<ParameterProvider, AcademyNamePresenter> {
    override fun invoke(p: ParameterProvider): AcademyNamePresenter {
        val coordinator: RootCoordinator
        val orCreateKotlinClass: KClass<RootCoordinator> = RootCoordinator::class
        // The `as` cast throws ClassCastException if the resolved instance is not a
        // RootCoordinator.
        coordinator = context.koinContext.resolveInstance(orCreateKotlinClass,{
            mapOf()
        },{
            context.koinContext.beanRegistry.searchAll(orCreateKotlinClass)
        }) as RootCoordinator
        val schedulerProvider: SchedulerProvider
        val orCreateKotlinClass1: KClass<SchedulerProvider> = SchedulerProvider::class
        schedulerProvider = context.koinContext.resolveInstance(orCreateKotlinClass1,{
            mapOf()
        },{
            context.koinContext.beanRegistry.searchAll(orCreateKotlinClass1)
        }) as SchedulerProvider
        val vanuc: ValidateAcademyNameUseCase
        val orCreateKotlinClass2: KClass<ValidateAcademyNameUseCase> = ValidateAcademyNameUseCase::class
        vanuc = context.koinContext.resolveInstance(orCreateKotlinClass2,{
            mapOf()
        },{
            context.koinContext.beanRegistry.searchAll(orCreateKotlinClass2)
        }) as ValidateAcademyNameUseCase
        val interactor: WebInteractor
        val orCreateKotlinClass3: KClass<WebInteractor> = WebInteractor::class
        interactor = context.koinContext.resolveInstance(orCreateKotlinClass3,{
            mapOf()
        },{
            context.koinContext.beanRegistry.searchAll(orCreateKotlinClass3)
        }) as WebInteractor
        // The lambda captures the coordinator, so goToSSOLogin runs only when the presenter calls
        // it, not during construction.
        return AcademyNamePresenter(schedulerProvider,vanuc,interactor,{coordinator.goToSSOLogin()})
    }
}
