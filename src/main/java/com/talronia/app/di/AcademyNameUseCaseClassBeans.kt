package com.talronia.app.di

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import kotlin.reflect.KClass

/**
 * The clazz argument alone drives searchAll, so the results are ValidateAcademyNameUseCase beans
 * only when ValidateAcademyNameUseCase::class is passed. Each invoke searches again.
 */
class AcademyNameUseCaseClassBeans(
    private val koinContext: KoinContext,
    private val clazz: KClass<*>
) : () -> List<BeanDefinition<*>> {
    /**
     * Looks up all [ValidateAcademyNameUseCase] instances in Koin by their class type.
     *
     * This lookup is used by `resolveInstance` to resolve all instances of [ValidateAcademyNameUseCase]
     * for a specific class type.
     *
     * @return The bean definitions matching the class type.
     */
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchAll(clazz)
}
