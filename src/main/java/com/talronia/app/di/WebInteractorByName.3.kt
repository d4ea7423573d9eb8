package com.talronia.app.di

import com.bratevio.learnifieruser.domain.service.WebInteractor
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

/**
 * Candidates are WebInteractor definitions under name. The search runs on each call, so it sees
 * definitions registered later.
 */
class WebInteractorByName(private val context: KoinContext, private val name: String) : () -> List<BeanDefinition<*>> {
    override fun invoke(): List<BeanDefinition<*>> = context.beanRegistry.searchByName(name, WebInteractor::class)
}
