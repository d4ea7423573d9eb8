package com.talronia.app.di

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module.applicationContext

/**
 * IxtazaApiDefinition looks up the OkHttpClientFactory by the literal "api", not by this
 * constant, so both must stay equal.
 */
const val HTTP_CLIENT_FACTORY_API = "api"

const val HTTP_CLIENT_FACTORY_IMG = "img"

val appModule = applicationContext {

    // Defined as a factory, so it is read from the application on every request and never cached.
    factory { AppResourcesFactory(this)() }

    bean { AlertDialogBuilderFactoryImpl(this) } bind AlertDialogBuilderFactory::class

    bean { IxtazaApiDefinition(this)() }

}

val authModule = applicationContext {

    bean { FileSystemKeyValueStorage(androidApplication(), "auth") } bind KeyValueStorage::class

    bean { AuthApiDefinition(this)() }
    bean { AuthApiConnectorFactory(get()) }
    bean { AuthApiServiceDefinition(this)() } bind AuthApiService::class

    bean { AuthRestDataSource(get()) } bind AuthRemoteDataSource::class
    bean { AuthStoreDataSource(get()) } bind AuthLocalDataSource::class

    // Each get() is resolved by parameter type, so each type needs exactly one definition.
    bean { AuthRepositoryImpl(get(), get(), get()) } bind AuthRepository::class

    bean { AuthServiceImpl(get()) } bind AuthService::class

}

val profileModule = applicationContext {

    bean { ProfileApiDefinition(this)() }
    bean { ProfileApiConnectorFactory(get()) }
    bean { ProfileApiServiceDefinition(this)() } bind MobileApiService::class

    bean { ProfileRestDataSource(get()) } bind ProfileRemoteDataSource::class

    bean { ProfileRepositoryImpl(get(), get()) } bind ProfileRepository::class

    bean { ProfileServiceImpl(get()) } bind ProfileService::class
    bean { StyleServiceImpl() } bind StyleService::class
}
