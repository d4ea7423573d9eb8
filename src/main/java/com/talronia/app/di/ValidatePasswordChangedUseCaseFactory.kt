package com.talronia.app.di

import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordChangedUseCase
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordConfirmUseCase2
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordUseCase
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

// Builds ValidatePasswordChangedUseCase from the registered ValidatePasswordUseCase and ValidatePasswordConfirmUseCase2
internal class ValidatePasswordChangedUseCaseFactory(private val context: Context) : (ParameterProvider) -> ValidatePasswordChangedUseCase {
    override fun invoke(it: ParameterProvider): ValidatePasswordChangedUseCase {
        // Each call re-runs both lookups through the context; this factory caches nothing.
        val koinContext = context.koinContext
        val params1: () -> Map<String, Any> = { emptyMap() }
        // Resolves ValidatePasswordUseCase first; if its cast throws,
        // ValidatePasswordConfirmUseCase2 is never resolved.
        val vpuc = koinContext.resolveInstance(ValidatePasswordUseCase::class, params1, { koinContext.beanRegistry.searchAll(ValidatePasswordUseCase::class) }) as ValidatePasswordUseCase
        val params2: () -> Map<String, Any> = { emptyMap() }
        // The second dependency gets its own empty parameter map and an all-definitions search for
        // its class.
        val vpcuc = koinContext.resolveInstance(ValidatePasswordConfirmUseCase2::class, params2, { koinContext.beanRegistry.searchAll(ValidatePasswordConfirmUseCase2::class) }) as ValidatePasswordConfirmUseCase2
        return ValidatePasswordChangedUseCase(vpuc, vpcuc)
    }
}
