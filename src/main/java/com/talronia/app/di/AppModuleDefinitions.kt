package com.talronia.app.di

import android.content.SharedPreferences
import android.content.res.Resources
import com.talronia.app.navigation.RootCoordinator
import com.talronia.app.navigation.RootNavigator
import com.talronia.app.ui.root.MainPresenter
import com.ixtaza.learnifieruser.data.remote.api.IxtazaApi
import com.bratevio.learnifieruser.auth.domain.service.ForgotPasswordService
import com.bratevio.learnifieruser.common.utils.ImageLoader
import com.bratevio.learnifieruser.common.utils.binding.DrawableBindingAdapter
import com.bratevio.learnifieruser.common.utils.binding.ImageBindingAdapter
import com.bratevio.learnifieruser.data.remote.OkHttpClientFactory
import com.bratevio.learnifieruser.domain.interactor.ObserveInternetUseCase
import com.bratevio.learnifieruser.domain.interactor.ValidateEmailUseCase
import com.bratevio.learnifieruser.domain.interactor.ValidateNameUseCase
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordConfirmUseCase
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordUseCase
import com.bratevio.learnifieruser.domain.repository.LocalFileStorage
import com.bratevio.learnifieruser.domain.repository.ProfileRepository
import com.bratevio.learnifieruser.domain.repository.ResourcesRepository
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import com.bratevio.learnifieruser.domain.service.InternetObserver
import com.bratevio.learnifieruser.domain.service.SessionManager
import com.bratevio.learnifieruser.domain.service.WebInteractor
import org.koin.dsl.context.Context

/**
 * Used as a Koin module body: invoking it registers every definition below in the given context.
 */
object AppModuleDefinitions : (Context) -> Unit by({ context ->
    with(context) {
        // Each bean is a singleton within the context, built on first lookup; get() resolves
        // constructor arguments by type.
        bean<Resources> { ResourcesFactory(get()) }
        bean<ResourcesRepository> { ResourcesRepositoryFactory(get()) }
        bean<LocalFileStorage> { LocalFileStorageFactory(get()) }
        bean<SharedPreferences> { SharedPreferencesFactory(get()) }
        bean<SchedulerProvider> { SchedulerProviderFactory() }
        bean<RootCoordinator> { RootCoordinatorFactory(get()) }
        bean<RootNavigator> { RootNavigatorFactory(get()) }
        // Bound by type with no name, so any unnamed String lookup resolves to this one value.
        bean<String> { StringFactory() }
        bean<ImageLoader> { ImageLoaderFactory() }
        bean<IxtazaApi> { IxtazaApiFactory(get()) }
        bean<SessionManager> { SessionManagerFactory(get()) }
        // Two OkHttpClientFactory definitions share a type, so lookups must name "api" or "img" to
        // pick one.
        bean<OkHttpClientFactory>("api") { ApiHttpClientFactory(get()) }
        bean<OkHttpClientFactory>("img") { ImgHttpClientFactory() }
        bean<InternetObserver> { InternetObserverFactory(get()) }
        bean<ForgotPasswordService> { ForgotPasswordServiceFactory() }
        bean<ProfileRepository> { ProfileRepositoryFactory(get()) }
        bean<WebInteractor> { WebInteractorFactory(get()) }
        bean<ImageBindingAdapter> { ImageBindingAdapterFactory(get()) }
        bean<DrawableBindingAdapter> { DrawableBindingAdapterFactory() }

        // Non-singleton definitions: a new instance is created on every lookup
        factory<ValidatePasswordUseCase> { ValidatePasswordUseCaseFactory() }
        factory<ValidatePasswordConfirmUseCase> { ValidatePasswordConfirmUseCaseFactory(get()) }
        factory<ValidateEmailUseCase> { ValidateEmailUseCaseFactory() }
        factory<ValidateNameUseCase> { ValidateNameUseCaseFactory() }
        factory<ObserveInternetUseCase> { ObserveInternetUseCaseFactory(get()) }
        // A new presenter per lookup, so no presenter state survives between its users.
        factory<MainPresenter> { MainPresenterFactory(get()) }
    }
})
