/*
 * Creates the ProfileRepository implementation from the Android application taken from the Koin
 * definition context, ignoring the parameter provider and resolving no other beans.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.data.repository.ProfileRepositoryImpl
import com.bratevio.learnifieruser.domain.repository.ProfileRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class ProfileRepositoryDefinition(private val context: Context) : Function1<ParameterProvider, ProfileRepository> {
    override fun invoke(it: ParameterProvider): ProfileRepository {
        return ProfileRepositoryImpl(context.androidApplication())
    }
}
