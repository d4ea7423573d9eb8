/*
 * Builds a new ForgotPasswordServiceImpl on each call and ignores the ParameterProvider it
 * receives, so definition parameters have no effect.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.auth.data.service.ForgotPasswordServiceImpl
import com.bratevio.learnifieruser.auth.domain.service.ForgotPasswordService
import org.koin.dsl.context.ParameterProvider

object ForgotPasswordServiceProvider : (ParameterProvider) -> ForgotPasswordService by({
    ForgotPasswordServiceImpl()
})
