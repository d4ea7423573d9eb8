/*
 * Opens a private SharedPreferences file with a fixed name, taken from the Android application
 * bound to the Koin context; its parameters are ignored.
 */
package com.talronia.app.di

import android.content.SharedPreferences
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class SharedPreferencesFactory(private val context: Context) : Function1<ParameterProvider, SharedPreferences> {
   public override fun invoke(it: ParameterProvider): SharedPreferences = context.androidApplication().getSharedPreferences("BX_SHARED_PREFERENCES", android.content.Context.MODE_PRIVATE)
}
