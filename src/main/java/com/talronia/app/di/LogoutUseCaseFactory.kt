package com.talronia.app.di

import com.bratevio.learnifieruser.domain.repository.ProfileRepository
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class LogoutUseCaseFactory(private val context: Context) : (ParameterProvider) -> com.bratevio.learnifieruser.profile.domain.interactor.LogoutUseCase {
    
    override fun invoke(it: ParameterProvider): com.bratevio.learnifieruser.profile.domain.interactor.LogoutUseCase {
        val koinContext = context.koinContext
        val params: () -> Map<String, Any> = { emptyMap() }
        val clazz = ProfileRepository::class
        // Resolves one ProfileRepository from all definitions registered for that class, with an
        // empty parameter map; the cast throws if another type comes back.
        val repo = koinContext.resolveInstance(clazz, params, { koinContext.beanRegistry.searchAll(clazz) }) as ProfileRepository
        return com.bratevio.learnifieruser.profile.domain.interactor.LogoutUseCase(repo)
    }
}
