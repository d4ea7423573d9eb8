/*
 * Builds an IxtazaApi implementation by assembling a Retrofit client from the base URL and three
 * injected factories. Each create call asks each of those factories once for its product and
 * builds a new Retrofit instance.
 */
package com.bratevio.learnifieruser.data.remote.api

import com.ixtaza.learnifieruser.data.remote.api.IxtazaApi
import com.bratevio.learnifieruser.data.remote.OkHttpClientFactory
import retrofit2.Retrofit

class RemoteApiFactory(
    private val baseUrl: String,
    private val okHttpClientFactory: OkHttpClientFactory,
    private val converterFactoryFactory: ConverterFactoryFactory,
    private val callAdapterFactoryFactory: CallAdapterFactoryFactory
) : IxtazaApi.Factory {

    override fun create(): IxtazaApi {
        // Retrofit throws IllegalArgumentException here if baseUrl has a path that does not end in
        // a slash.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClientFactory.create())
            .addConverterFactory(converterFactoryFactory.create())
            .addCallAdapterFactory(callAdapterFactoryFactory.create())
            .build()

        return retrofit.create(IxtazaApi::class.java)
    }
}
