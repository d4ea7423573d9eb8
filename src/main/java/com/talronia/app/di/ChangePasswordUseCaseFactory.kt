/*
 * Builds a ChangePasswordUseCase by pulling a ProfileRepository out of the Koin context each time
 * it is invoked.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.repository.ProfileRepository
import com.bratevio.learnifieruser.profile.domain.interactor.ChangePasswordUseCase
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

// Builds ChangePasswordUseCase from the registered ProfileRepository
internal class ChangePasswordUseCaseFactory(private val context: Context) : (ParameterProvider) -> ChangePasswordUseCase {
    override fun invoke(it: ParameterProvider): ChangePasswordUseCase {
        val koinContext = context.koinContext
        // Resolves with an empty parameter map and all ProfileRepository definitions as
        // candidates, with no name filter; the cast throws ClassCastException if another type
        // comes back.
        val repo = koinContext.resolveInstance(ProfileRepository::class, { emptyMap<String, Any>() }, { koinContext.beanRegistry.searchAll(ProfileRepository::class) }) as ProfileRepository
        return ChangePasswordUseCase(repo)
    }
}
