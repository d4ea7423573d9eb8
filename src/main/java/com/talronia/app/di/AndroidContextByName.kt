/*
 * Lists, on each call, the Android Context bean definitions registered under one name, as the
 * candidates for resolving an instance.
 */
package com.talronia.app.di

import android.content.Context
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

class AndroidContextByName(private val context: KoinContext, private val name: String) : () -> List<BeanDefinition<*>> {
    override fun invoke(): List<BeanDefinition<*>> = context.beanRegistry.searchByName(name, Context::class)
}
