package com.talronia.app.di

import com.bratevio.learnifieruser.auth.domain.interactor.ValidateAcademyNameUseCase
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

/**
 * Only beans registered under this name with the ValidateAcademyNameUseCase type match. The
 * registry is searched on each invoke, not at construction.
 */
class AcademyNameUseCaseByName(
    private val koinContext: KoinContext,
    private val name: String
) : () -> List<BeanDefinition<*>> {
    /**
     * Looks up [ValidateAcademyNameUseCase] instances in Koin by their registered bean name.
     *
     * This lookup is used by `resolveInstance` to resolve a [ValidateAcademyNameUseCase] that was configured
     * with a specific name.
     *
     * @return The bean definitions matching the name.
     */
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchByName(name, ValidateAcademyNameUseCase::class)
}
