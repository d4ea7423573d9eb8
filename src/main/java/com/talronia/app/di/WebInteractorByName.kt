/*
 * Finds WebInteractor definitions registered under the constructor's name; the type stays fixed,
 * so only the name changes the result.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.service.WebInteractor
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class WebInteractorByName(private val context: KoinContext, private val name: String) : () -> List<BeanDefinition<*>> {
    override fun invoke(): List<BeanDefinition<*>> =
            context.beanRegistry.searchByName(name, WebInteractor::class)
}
