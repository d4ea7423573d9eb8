package com.talronia.app.di

import com.ixtaza.learnifieruser.data.remote.api.IxtazaApi
import com.bratevio.learnifieruser.auth.data.service.ValidateAcademyNameServiceImpl
import com.bratevio.learnifieruser.auth.domain.service.ValidateAcademyNameService
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

/**
 * The parameters are ignored, and each call builds a new ValidateAcademyNameServiceImpl, returned
 * as the ValidateAcademyNameService interface. IxtazaApi is resolved by class with empty
 * parameters, never by name, so IxtazaApiByName takes no part here.
 */
internal class ValidateAcademyNameServiceFactory(
    private val context: Context
) : (ParameterProvider) -> ValidateAcademyNameService {
    /**
     * Factory for creating [ValidateAcademyNameService] instances with injected dependencies.
     *
     * This factory is a lambda function that constructs the [ValidateAcademyNameServiceImpl] class
     * by resolving the [IxtazaApi] dependency from the provided [Context].
     *
     * The resolution order is:
     * 1. Resolve [IxtazaApi] from the context's [KoinContext].
     * 2. Create a new [ValidateAcademyNameServiceImpl] with the resolved API.
     */
    override fun invoke(parameters: ParameterProvider): ValidateAcademyNameService = ValidateAcademyNameServiceImpl(
        context.koinContext.resolveInstance(
            IxtazaApi::class,
            EmptyAcademyLookupParameters,
            IxtazaApiClassBeans(context.koinContext, IxtazaApi::class)
            )
    )
}
