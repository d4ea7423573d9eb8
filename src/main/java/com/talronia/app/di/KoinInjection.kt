package com.talronia.app.di

import org.koin.dsl.module.applicationContext

/**
 * The names of the two OkHttpClientFactory definitions: the API client and the image client.
 */
const val HTTP_CLIENT_FACTORY_API = "api"

const val HTTP_CLIENT_FACTORY_IMG = "img"

val appModule = applicationContext {

    // Defined as a factory, so it is read from the application on every request and never cached.
    factory { AppResourcesFactory(this)(it) }

    bean { IxtazaApiDefinition(this)(it) }

    AppModuleDefinitions(this)
}
