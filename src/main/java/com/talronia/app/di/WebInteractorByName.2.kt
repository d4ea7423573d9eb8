package com.talronia.app.di

import com.bratevio.learnifieruser.domain.service.WebInteractor
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

/**
 * Finds WebInteractor definitions registered under this name in the context's registry.
 */
class WebInteractorByName(private val context: KoinContext, private val name: String) : () -> List<BeanDefinition<*>> by({
    context.beanRegistry.searchByName(name, WebInteractor::class)
})
