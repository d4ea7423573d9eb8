/*
 * Creates the OkHttpApiClientFactory bean, handing it a SessionManager resolved from the same Koin
 * context at creation time.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.data.remote.OkHttpApiClientFactory
import com.bratevio.learnifieruser.data.remote.OkHttpClientFactory
import com.bratevio.learnifieruser.domain.service.SessionManager
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class OkHttpApiClientFactoryDefinition(private val context: Context) : Function1<ParameterProvider, OkHttpClientFactory> {
    override fun invoke(it: ParameterProvider): OkHttpClientFactory {
        // SessionManager is looked up with empty parameters against every SessionManager
        // definition found by class rather than by name.
        return OkHttpApiClientFactory(context.koinContext.resolveInstance<SessionManager>(SessionManager::class, OkHttpEmptyParams, { context.koinContext.beanRegistry.searchAll(SessionManager::class) }))
    }
}
