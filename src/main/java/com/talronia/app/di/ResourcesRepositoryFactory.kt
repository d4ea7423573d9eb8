/*
 * Provides the ResourcesRepository interface, backed by ResourcesRepositoryImpl, which wraps the
 * Android Resources taken from this factory's Koin context.
 */
package com.talronia.app.di

import android.content.res.Resources
import com.bratevio.learnifieruser.data.repository.ResourcesRepositoryImpl
import com.bratevio.learnifieruser.domain.repository.ResourcesRepository
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class ResourcesRepositoryFactory(private val context: Context) : Function1<ParameterProvider, ResourcesRepository> {
        override fun invoke(pm: ParameterProvider): ResourcesRepository {
            val it = context.koinContext
            // Resources is resolved by type over all its definitions, with no parameters. The cast
            // fails if the result is not a Resources.
            return ResourcesRepositoryImpl(it.resolveInstance(Resources::class, { emptyMap<String, Any>() }, { it.beanRegistry.searchAll(Resources::class) }) as Resources)
        }
    }
