/*
 * Builds the SessionManager bean on top of SharedPreferences resolved from the Koin registry when
 * the definition runs.
 */
package com.talronia.app.di

import android.content.SharedPreferences
import com.bratevio.learnifieruser.data.service.SessionManagerImpl
import com.bratevio.learnifieruser.domain.service.SessionManager
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class SessionManagerDefinition(private val context: Context) : Function1<ParameterProvider, SessionManager> {
    override fun invoke(it: ParameterProvider): SessionManager {
        // SharedPreferences is searched by class across all definitions, so a preferences bean
        // must be registered before a SessionManager is first requested.
        return SessionManagerImpl(context.koinContext.resolveInstance<SharedPreferences>(SharedPreferences::class, EmptyParams, { context.koinContext.beanRegistry.searchAll(SharedPreferences::class) }))
    }
}
