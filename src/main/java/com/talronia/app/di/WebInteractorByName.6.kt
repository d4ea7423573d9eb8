package com.talronia.app.di

import com.bratevio.learnifieruser.domain.service.WebInteractor
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

/**
 * Lazily initiated parameter to retrieve bean by name.
 */
class WebInteractorByName(private val koinContext: KoinContext, private val name: String) : () -> List<BeanDefinition<*>> {
    /**
     * Bean type is fixed to WebInteractor; only the name varies. Search reruns each call.
     */
    override fun invoke(): List<BeanDefinition<*>> =
            koinContext.beanRegistry.searchByName(name, WebInteractor::class)
}
