/*
 * Lists the Koin bean definitions registered under the given name for WebInteractor, taken from
 * the context's bean registry.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.service.WebInteractor
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class SignUpPasswordByName10(private val context: KoinContext, private val name:String):() -> List<BeanDefinition<*>> {
    override fun invoke() = context.beanRegistry.searchByName(name,WebInteractor::class)
}
