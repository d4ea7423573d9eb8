/*
 * Filters the bean registry down to the ProfileRepository definitions registered under one name,
 * wrapped as a lookup function.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.domain.repository.ProfileRepository
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

// Looks up ProfileRepository definitions by name
class ChangePasswordByName(private val koinContext: KoinContext, private val name: String) : () -> List<BeanDefinition<*>> {
    /**
     * Queries the registry afresh on every call instead of caching the list.
     */
    override fun invoke(): List<BeanDefinition<*>> = koinContext.beanRegistry.searchByName(name, ProfileRepository::class)
}
