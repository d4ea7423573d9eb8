/*
 * Creates the WebInteractor implementation from the Android application taken from the Koin
 * context; it resolves no other beans and ignores the parameter provider.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.data.service.WebInteractorImpl
import com.bratevio.learnifieruser.domain.service.WebInteractor
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class WebInteractorDefinition(private val context: Context) : Function1<ParameterProvider, WebInteractor> {
    override fun invoke(it: ParameterProvider): WebInteractor {
        return WebInteractorImpl(context.androidApplication())
    }
}
