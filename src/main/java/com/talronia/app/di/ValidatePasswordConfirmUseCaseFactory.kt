/*
 * Builds a ValidatePasswordConfirmUseCase on top of a ValidatePasswordUseCase. The container must
 * hold a ValidatePasswordUseCase definition, such as the one ValidatePasswordUseCaseFactory
 * supplies, for this factory to succeed.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordConfirmUseCase
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordUseCase
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class ValidatePasswordConfirmUseCaseFactory(private val context: Context) : Function1<ParameterProvider, ValidatePasswordConfirmUseCase> {
        /**
         * The parameter provider is not read. The cast on the resolved value fails if the result
         * is not a ValidatePasswordUseCase.
         */
        override fun invoke(pm: ParameterProvider): ValidatePasswordConfirmUseCase {
            val koinContext = context.koinContext
            // Needs a ValidatePasswordUseCase resolved by type across all definitions with no
            // parameters.
            return ValidatePasswordConfirmUseCase(koinContext.resolveInstance(ValidatePasswordUseCase::class, { emptyMap<String, Any>() }, { koinContext.beanRegistry.searchAll(ValidatePasswordUseCase::class) }) as ValidatePasswordUseCase)
        }
    }
