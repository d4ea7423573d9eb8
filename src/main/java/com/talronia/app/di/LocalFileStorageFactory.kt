/*
 * Builds a LocalFileStorageImpl by resolving SharedPreferences from the Koin context with no
 * parameters, matching any definition of that type whatever its name.
 */
package com.talronia.app.di

import android.content.SharedPreferences
import com.bratevio.learnifieruser.data.repository.LocalFileStorageImpl
import com.bratevio.learnifieruser.domain.repository.LocalFileStorage
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class LocalFileStorageFactory(private val context: Context) : Function1<ParameterProvider, LocalFileStorage> {
   /**
    * The ParameterProvider argument is not read.
    */
   public override fun invoke(it: ParameterProvider): LocalFileStorage = LocalFileStorageImpl(context.koinContext.resolveInstance<SharedPreferences>(SharedPreferences::class, EmptyParamsOne, AllDefinitionsLookup(context.koinContext, SharedPreferences::class)))
}
