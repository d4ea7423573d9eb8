/*
 * Builds a new ValidateEmailUseCase each time the container invokes it; it needs no dependencies.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.interactor.ValidateEmailUseCase
import org.koin.dsl.context.ParameterProvider

internal object ValidateEmailUseCaseFactory : Function1<ParameterProvider, ValidateEmailUseCase> {
        /**
         * The parameter provider is not read.
         */
        override fun invoke(pm: ParameterProvider): ValidateEmailUseCase {
            return ValidateEmailUseCase()
        }
    }
