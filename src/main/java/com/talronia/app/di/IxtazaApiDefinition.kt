package com.talronia.app.di

import com.ixtaza.learnifieruser.data.remote.api.IxtazaApi
import com.bratevio.learnifieruser.data.remote.OkHttpClientFactory
import com.bratevio.learnifieruser.data.remote.api.CallAdapterFactoryFactory
import com.bratevio.learnifieruser.data.remote.api.ConverterFactoryFactory
import com.bratevio.learnifieruser.data.remote.api.RemoteApiFactory
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class IxtazaApiDefinition(private val context: Context)
    : (ParameterProvider) -> IxtazaApi {

    override fun invoke(params: ParameterProvider): IxtazaApi {
        // All four lookups pass empty parameters. String, ConverterFactoryFactory and
        // CallAdapterFactoryFactory are searched by type alone, so each needs exactly one
        // definition. OkHttpClientFactory is searched by the name HTTP_CLIENT_FACTORY_API,
        // which keeps the image client out.
        return RemoteApiFactory(context.koinContext.resolveInstance(
                String::class, { emptyMap<String, Any>() }, { context.koinContext.beanRegistry.searchAll(String::class) }),
                context.koinContext.resolveInstance(OkHttpClientFactory::class, { emptyMap<String, Any>() }, { context.koinContext.beanRegistry.searchByName(HTTP_CLIENT_FACTORY_API, OkHttpClientFactory::class) }),
                context.koinContext.resolveInstance(ConverterFactoryFactory::class, { emptyMap<String, Any>() }, { context.koinContext.beanRegistry.searchAll(ConverterFactoryFactory::class) }),
                context.koinContext.resolveInstance(CallAdapterFactoryFactory::class, { emptyMap<String, Any>() }, { context.koinContext.beanRegistry.searchAll(CallAdapterFactoryFactory::class) })).create()
    }
}
