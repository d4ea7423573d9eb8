/*
 * Builds the InternetObserver bean from the Android application and a SchedulerProvider that is
 * resolved from the Koin registry each time the definition runs.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.data.service.InternetObserverImpl
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import com.bratevio.learnifieruser.domain.service.InternetObserver
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class InternetObserverDefinition(private val context: Context) : Function1<ParameterProvider, InternetObserver> {
    override fun invoke(it: ParameterProvider): InternetObserver {
        // The scheduler is resolved with no parameters against all SchedulerProvider definitions
        // found by class, so one must be registered before this bean is created.
        return InternetObserverImpl(context.androidApplication(), context.koinContext.resolveInstance<SchedulerProvider>(SchedulerProvider::class, InternetEmptyParams, { context.koinContext.beanRegistry.searchAll(SchedulerProvider::class) }))
    }
}
