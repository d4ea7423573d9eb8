/*
 * Builds UpdatePasswordUseCase for Koin by resolving a ForgotPasswordService from the shared Koin
 * context and passing it to the use case constructor. resolveInstance receives the service class,
 * an empty-parameter supplier and a deferred bean-registry search, so the registry is queried only
 * when a use case is created.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.auth.domain.interactor.UpdatePasswordUseCase
import com.bratevio.learnifieruser.auth.domain.service.ForgotPasswordService
import kotlin.reflect.KClass
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class UpdatePasswordUseCaseDefinition(private val context: Context) : Function1<ParameterProvider, UpdatePasswordUseCase> {
    // Resolves the service with no parameters among all definitions of its type
    override fun invoke(it: ParameterProvider): UpdatePasswordUseCase {
        // The incoming ParameterProvider is never read, and the as-cast throws ClassCastException
        // if the resolved object is not a ForgotPasswordService.
        return UpdatePasswordUseCase(context.koinContext.resolveInstance(ForgotPasswordService::class, EmptyParametersProvider, SearchAll(context.koinContext, ForgotPasswordService::class)) as ForgotPasswordService)
    }

    object EmptyParametersProvider : Function0<Map<String, Any>> {
        override fun invoke(): Map<String, Any> {
            return emptyMap()
        }
    }

    object EmptyParameters : Function0<Map<String, Any>> {
        override fun invoke(): Map<String, Any> {
            return emptyMap()
        }
    }

    /**
     * The search runs only when invoked, so it reflects the registry's contents at resolution time
     * rather than at construction.
     */
    class SearchAll(private val koinContext: KoinContext, private val clazz: KClass<*>) : Function0<List<BeanDefinition<*>>> {
        override fun invoke(): List<BeanDefinition<*>> {
            return koinContext.beanRegistry.searchAll(clazz)
        }
    }

    /**
     * The given name is matched only among ForgotPasswordService definitions.
     */
    class SearchByName(private val koinContext: KoinContext, private val name: String) : Function0<List<BeanDefinition<*>>> {
        override fun invoke(): List<BeanDefinition<*>> {
            return koinContext.beanRegistry.searchByName(name, ForgotPasswordService::class)
        }
    }
}
