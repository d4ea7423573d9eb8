/*
 * Assembles a ValidatePasswordChangedUseCase from two validators, each resolved from the Koin
 * context with no parameters and no name filter, then handed to the constructor.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordChangedUseCase
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordConfirmUseCase2
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordUseCase
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

// Builds ValidatePasswordChangedUseCase from the registered ValidatePasswordUseCase and ValidatePasswordConfirmUseCase2
internal class ValidatePasswordChangedUseCaseFactory(private val context: Context) : (ParameterProvider) -> ValidatePasswordChangedUseCase {
    override fun invoke(it: ParameterProvider): ValidatePasswordChangedUseCase {
        val koinContext = context.koinContext
        // Resolved first; if this resolution or its cast throws, the confirmation validator is
        // never looked up.
        val validatePasswordUseCase = koinContext.resolveInstance(ValidatePasswordUseCase::class, { emptyMap<String, Any>() }, { koinContext.beanRegistry.searchAll(ValidatePasswordUseCase::class) }) as ValidatePasswordUseCase
        // Draws from all ValidatePasswordConfirmUseCase2 definitions, not only those found by
        // ValidatePasswordConfirmByName.
        val validatePasswordConfirmUseCase = koinContext.resolveInstance(ValidatePasswordConfirmUseCase2::class, { emptyMap<String, Any>() }, { koinContext.beanRegistry.searchAll(ValidatePasswordConfirmUseCase2::class) }) as ValidatePasswordConfirmUseCase2
        // Passes the password validator first and the confirmation validator second.
        return ValidatePasswordChangedUseCase(validatePasswordUseCase, validatePasswordConfirmUseCase)
    }
}
