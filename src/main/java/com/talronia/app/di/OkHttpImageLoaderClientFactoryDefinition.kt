/*
 * Builds an OkHttpImageLoaderClientFactory as another OkHttpClientFactory bean; unlike the API
 * factory it takes no session manager or other dependency.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.data.remote.OkHttpClientFactory
import com.bratevio.learnifieruser.data.remote.OkHttpImageLoaderClientFactory
import org.koin.dsl.context.ParameterProvider

internal object OkHttpImageLoaderClientFactoryDefinition : Function1<ParameterProvider, OkHttpClientFactory> {
    override fun invoke(it: ParameterProvider): OkHttpClientFactory {
        return OkHttpImageLoaderClientFactory()
    }
}
