/*
 * Builds a new ValidateNameUseCase each time the container invokes it; it needs no dependencies.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.interactor.ValidateNameUseCase
import org.koin.dsl.context.ParameterProvider

internal object ValidateNameUseCaseFactory : Function1<ParameterProvider, ValidateNameUseCase> {
        /**
         * The parameter provider is not read.
         */
        override fun invoke(pm: ParameterProvider): ValidateNameUseCase {
            return ValidateNameUseCase()
        }
    }
