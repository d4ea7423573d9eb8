/*
 * Builds an ObserveInternetUseCase for the container, taking the InternetObserver it wraps from
 * the Koin context that this factory holds.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.interactor.ObserveInternetUseCase
import com.bratevio.learnifieruser.domain.service.InternetObserver
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class ObserveInternetUseCaseFactory(private val context: Context) : Function1<ParameterProvider, ObserveInternetUseCase> {
        override fun invoke(pm: ParameterProvider): ObserveInternetUseCase {
            val it = context.koinContext
            // The observer is resolved by type over every InternetObserver definition, with no
            // parameters. The cast fails if anything other than an InternetObserver comes back.
            return ObserveInternetUseCase(it.resolveInstance(InternetObserver::class, { emptyMap<String, Any>() }, { it.beanRegistry.searchAll(InternetObserver::class) }) as InternetObserver)
        }
    }
