/*
 * Builds a LogoutUseCase on demand, resolving its ProfileRepository through the Koin context held
 * by the given Context.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.repository.ProfileRepository
import com.bratevio.learnifieruser.profile.domain.interactor.LogoutUseCase
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class LogoutUseCaseFactory(private val context: Context) : (ParameterProvider) -> LogoutUseCase {
    
    override fun invoke(it: ParameterProvider): LogoutUseCase {
        val koinContext = context.koinContext
        // Same lookup as ChangePasswordUseCaseFactory: empty parameters and every
        // ProfileRepository definition as candidates.
        val repo = koinContext.resolveInstance(ProfileRepository::class, { emptyMap<String, Any>() }, { koinContext.beanRegistry.searchAll(ProfileRepository::class) }) as ProfileRepository
        return LogoutUseCase(repo)
    }
}
