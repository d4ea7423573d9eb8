package com.talronia.app.di

import com.bratevio.learnifieruser.domain.service.WebInteractor
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

/**
 * The search is deferred to invoke, so it sees the registry at resolution time. Only beans
 * matching both this name and the WebInteractor type are returned.
 */
class WebInteractorByName(
    private val koinContext: KoinContext,
    private val name: String
) : () -> List<BeanDefinition<*>> {
    /**
     * Looks up [WebInteractor] instances in Koin by their registered bean name.
     *
     * This lookup is used by `resolveInstance` to resolve a [WebInteractor] that was configured
     * with a specific name.
     *
     * @return The bean definitions matching the name.
     */
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchByName(name, WebInteractor::class)
}
