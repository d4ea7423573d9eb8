/*
 * Registers Koin factory definitions for the profile feature's use cases and presenters, so every
 * request for one of these types builds a new instance. Most entries delegate creation to factory
 * objects, and most of those receive this module context. The set-up password presenter is built
 * inline instead. Its block resolves five dependencies from the Koin context, each from its class,
 * an empty parameter map and a BeanSearch listing every definition registered for that class. It
 * then passes four of them to the presenter constructor.
 */
package com.talronia.app.di

import com.talronia.app.navigation.RootCoordinator
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordChangedUseCase
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordConfirmUseCase
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordConfirmUseCase2
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordUseCase
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import com.bratevio.learnifieruser.domain.service.WebInteractor
import com.bratevio.learnifieruser.profile.domain.interactor.ChangePasswordUseCase
import com.bratevio.learnifieruser.profile.domain.interactor.GetProfileUseCase
import com.bratevio.learnifieruser.profile.domain.interactor.LogoutUseCase
import com.bratevio.learnifieruser.profile.domain.interactor.SaveProfileUseCase
import com.bratevio.learnifieruser.profile.ui.password.SetUpPasswordPresenter
import com.bratevio.learnifieruser.profile.ui.profile.ProfilePresenter
import org.koin.dsl.module.applicationContext

val profileModule = applicationContext {
    factory<GetProfileUseCase>("", GetProfileUseCaseFactory(this))
    factory<SaveProfileUseCase>("", SaveProfileUseCaseFactory(this))
    factory<LogoutUseCase>("", LogoutUseCaseFactory(this))
    factory<ChangePasswordUseCase>("", ChangePasswordUseCaseFactory(this))
    factory<ValidatePasswordChangedUseCase>("", ValidatePasswordChangedUseCaseFactory(this))
    factory<ValidatePasswordConfirmUseCase2>("", ValidatePasswordConfirmFactory)
    factory<ProfilePresenter>("", ProfilePresenterFactory(this))
    factory<SetUpPasswordPresenter> {
        // The coordinator is not a constructor argument. The trailing lambda captures it, so
        // goToSupport runs on this resolved instance only when the presenter invokes the callback.
        val rootCoordinator = koinContext.resolveInstance<RootCoordinator>(
            RootCoordinator::class,
            EmptyParameterMap,
            BeanSearch(koinContext, RootCoordinator::class)
        )
        val schedulerProvider = with(koinContext) {
            resolveInstance<SchedulerProvider>(SchedulerProvider::class,
                EmptyParameterMap2,
                BeanSearch(koinContext, SchedulerProvider::class)
            )
        }
        // This resolves ValidatePasswordConfirmUseCase, not the ValidatePasswordConfirmUseCase2
        // type registered above. This module registers no definition for it, so resolution depends
        // on one registered elsewhere in the context.
        val validatePasswordConfirmUseCase = with(koinContext) {
            resolveInstance<ValidatePasswordConfirmUseCase>(
                ValidatePasswordConfirmUseCase::class,
                EmptyParameterMap,
                BeanSearch(koinContext, ValidatePasswordConfirmUseCase::class)
            )
        }
        val validatePasswordUseCase = with(koinContext) {
            resolveInstance<ValidatePasswordUseCase>(
                ValidatePasswordUseCase::class,
                EmptyParameterMap,
                BeanSearch(koinContext, ValidatePasswordUseCase::class)
            )
        }
        val webInteractor = with(koinContext) {
            resolveInstance<WebInteractor>(
                WebInteractor::class,
                EmptyParameterMap,
                BeanSearch(koinContext, WebInteractor::class)
            )
        }
        SetUpPasswordPresenter(
            schedulerProvider,
            validatePasswordConfirmUseCase,
            validatePasswordUseCase,
            webInteractor
        ) { rootCoordinator.goToSupport() }
    }
}
