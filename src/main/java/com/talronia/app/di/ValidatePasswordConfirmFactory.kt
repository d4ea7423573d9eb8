/*
 * Creates a new ValidatePasswordConfirmUseCase2 on every call, needing nothing from the container.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordConfirmUseCase2
import org.koin.dsl.context.ParameterProvider

// Factory for ValidatePasswordConfirmUseCase2
internal object ValidatePasswordConfirmFactory : (ParameterProvider) -> ValidatePasswordConfirmUseCase2 {
    /**
     * The supplied parameters are not read.
     */
    override fun invoke(it: ParameterProvider): ValidatePasswordConfirmUseCase2 = ValidatePasswordConfirmUseCase2()
}
