package com.bratevio.learnifieruser.data.di

import com.github.aurae.retrofit2.LoganSquareConverterFactory
import com.bratevio.learnifieruser.data.remote.RxErrorHandlingCallAdapterFactory
import com.bratevio.learnifieruser.data.remote.api.CallAdapterFactoryFactory
import com.bratevio.learnifieruser.data.remote.api.ConverterFactoryFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module.applicationContext

val dataModule = applicationContext {
    // bean keeps one shared instance for each definition.
    // The casts register the beans under their interface types, which IxtazaApiDefinition looks up.
    bean { object : ConverterFactoryFactory {
        override fun create() = LoganSquareConverterFactory.create()
    } as ConverterFactoryFactory }
    bean { object : CallAdapterFactoryFactory {
        /**
         * get() takes the InternetObserver from the Koin graph, and androidApplication() supplies
         * the Context.
         */
        override fun create() = RxErrorHandlingCallAdapterFactory(androidApplication(), get())
    } as CallAdapterFactoryFactory }
}
