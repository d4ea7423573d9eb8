/*
 * Filters the registry down to definitions answering for the given class, by own class or bound
 * type, in declaration order.
 */
package com.talronia.app.di

import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition
import kotlin.reflect.KClass

class SignUpPasswordSearchAll4(private val context: KoinContext, private val clazz: KClass<*>):() -> List<BeanDefinition<*>> {
    override fun invoke() = context.beanRegistry.searchAll(clazz)
}
