package com.talronia.app.di

import com.ixtaza.learnifieruser.data.remote.api.IxtazaApi
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

/**
 * Finds definitions registered under this name, restricted to IxtazaApi, so a same-named bean
 * of another type is excluded.
 */
class AuthServiceByName2(private val koinContext: KoinContext, private val name: String) : Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> = koinContext.beanRegistry.searchByName(name,
            IxtazaApi::class)
}
