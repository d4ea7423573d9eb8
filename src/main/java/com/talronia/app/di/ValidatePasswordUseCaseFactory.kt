/*
 * Builds a new ValidatePasswordUseCase each time the container invokes it.
 * ValidatePasswordConfirmUseCaseFactory resolves this type.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordUseCase
import org.koin.dsl.context.ParameterProvider

internal object ValidatePasswordUseCaseFactory : Function1<ParameterProvider, ValidatePasswordUseCase> {
        /**
         * The parameter provider is not read.
         */
        override fun invoke(pm: ParameterProvider): ValidatePasswordUseCase {
            return ValidatePasswordUseCase()
        }
    }
