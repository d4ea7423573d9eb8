package com.talronia.app.di

import org.koin.dsl.module.applicationContext

/**
 * IxtazaApiDefinition looks up the OkHttpClientFactory by the literal "api", not by this
 * constant, so both must stay equal.
 */
const val HTTP_CLIENT_FACTORY_API = "api"

const val HTTP_CLIENT_FACTORY_IMG = "img"

val appModule = applicationContext {

    // Defined as a factory, so it is read from the application on every request and never cached.
    factory { AppResourcesFactory(this)(it) }

    bean { IxtazaApiDefinition(this)(it) }

    AppModuleDefinitions(this)
}
