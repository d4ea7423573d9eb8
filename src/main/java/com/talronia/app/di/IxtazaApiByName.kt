package com.talronia.app.di

import com.ixtaza.learnifieruser.data.remote.api.IxtazaApi
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

/**
 * The lookup is deferred to invoke, so beans registered after construction are still found. A
 * match needs both this name and the IxtazaApi type.
 */
class IxtazaApiByName(
    private val koinContext: KoinContext,
    private val name: String
) : () -> List<BeanDefinition<*>> {
    /**
     * Looks up [IxtazaApi] instances in Koin by their registered bean name.
     *
     * This lookup is used by `resolveInstance` to resolve a [IxtazaApi] that was configured
     * with a specific name.
     *
     * @return The bean definitions matching the name.
     */
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchByName(name, IxtazaApi::class)
}
