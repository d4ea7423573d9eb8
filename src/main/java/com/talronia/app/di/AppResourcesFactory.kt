/*
 * Gives Koin the Android application's Resources, fetched from the Koin context each time it is
 * invoked.
 */
package com.talronia.app.di

import android.content.res.Resources
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class AppResourcesFactory(private val context: Context)
    : (ParameterProvider) -> Resources {

    /**
     * The parameters are ignored, and the result depends only on the application registered with
     * the context.
     */
    override fun invoke(params: ParameterProvider)
            : Resources = context.androidApplication().resources
}
