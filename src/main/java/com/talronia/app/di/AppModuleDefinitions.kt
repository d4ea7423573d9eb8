/*
 * Registers the app's dependency definitions in a Koin DSL Context. Invoking the object with a
 * context runs the lambda, which declares shared beans first and then per-lookup factories. Each
 * entry only stores a creation lambda. That lambda runs when a lookup resolves its type and
 * receives the ParameterProvider as it. Factories that are also passed this get the surrounding
 * Context as well.
 */
package com.talronia.app.di

import android.content.SharedPreferences
import com.talronia.app.navigation.RootCoordinator
import com.talronia.app.navigation.RootNavigator
import com.talronia.app.ui.root.MainPresenter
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
 * Delegating the function type to a lambda means the whole module is applied by calling
 * AppModuleDefinitions(context). It can therefore be passed wherever a (Context) -> Unit is
 * expected.
 */
object AppModuleDefinitions : (Context) -> Unit by({ context ->
    with(context) {
        // Inside with(context), this refers to the Context and it is the ParameterProvider given
        // at lookup, so these factories get both.
        bean<ResourcesRepository> { ResourcesRepositoryFactory(this)(it) }
        bean<LocalFileStorage> { LocalFileStorageFactory(this)(it) }
        bean<SharedPreferences> { SharedPreferencesFactory(this)(it) }
        bean<SchedulerProvider> { SchedulerProviderFactory(it) }
        bean<RootCoordinator> { RootCoordinatorFactory(this)(it) }
        bean<RootNavigator> { RootNavigatorFactory(this)(it) }
        // This is bound by the bare type String with no name, so an unnamed String lookup receives
        // whatever BaseUrlProvider returns.
        bean<String> { BaseUrlProvider(it) }
        bean<ImageLoader> { ImageLoaderFactory(it) }
        bean<SessionManager> { SessionManagerDefinition(this)(it) }
        // Two OkHttpClientFactory definitions share a type, so lookups must name
        // HTTP_CLIENT_FACTORY_API or HTTP_CLIENT_FACTORY_IMG to pick one.
        bean<OkHttpClientFactory>(HTTP_CLIENT_FACTORY_API) { OkHttpApiClientFactoryDefinition(this)(it) }
        // Unlike the API client definition above, this one receives only the parameters and no
        // Context.
        bean<OkHttpClientFactory>(HTTP_CLIENT_FACTORY_IMG) { OkHttpImageLoaderClientFactoryDefinition(it) }
        bean<InternetObserver> { InternetObserverDefinition(this)(it) }
        bean<ProfileRepository> { ProfileRepositoryDefinition(this)(it) }
        bean<WebInteractor> { WebInteractorDefinition(this)(it) }
        bean<ImageBindingAdapter> { ImageBindingAdapterFactory(this)(it) }
        bean<DrawableBindingAdapter> { DrawableBindingAdapterFactory(it) }

        // Non-singleton definitions: a new instance is created on every lookup
        factory<ValidatePasswordUseCase> { ValidatePasswordUseCaseFactory(it) }
        // Factories still receive it on every lookup, so parameters passed at resolution reach
        // each newly built instance.
        factory<ValidatePasswordConfirmUseCase> { ValidatePasswordConfirmUseCaseFactory(this)(it) }
        factory<ValidateEmailUseCase> { ValidateEmailUseCaseFactory(it) }
        factory<ValidateNameUseCase> { ValidateNameUseCaseFactory(it) }
        factory<ObserveInternetUseCase> { ObserveInternetUseCaseFactory(this)(it) }
        // The presenter is also a factory, so every lookup builds a fresh MainPresenter instead of
        // sharing one.
        factory<MainPresenter> { MainPresenterFactory(this)(it) }
    }
})
