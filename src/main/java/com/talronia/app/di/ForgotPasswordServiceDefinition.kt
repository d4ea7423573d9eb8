/*
 * Builds a new ForgotPasswordServiceImpl whenever the definition runs; it needs no other beans and
 * ignores the parameter provider.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.auth.data.service.ForgotPasswordServiceImpl
import com.bratevio.learnifieruser.auth.domain.service.ForgotPasswordService
import org.koin.dsl.context.ParameterProvider

internal object ForgotPasswordServiceDefinition : Function1<ParameterProvider, ForgotPasswordService> {
    override fun invoke(it: ParameterProvider): ForgotPasswordService {
        return ForgotPasswordServiceImpl()
    }
}
