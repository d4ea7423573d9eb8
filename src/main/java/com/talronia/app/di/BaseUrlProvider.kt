package com.talronia.app.di

import org.koin.dsl.context.ParameterProvider

/**
 * The base address is fixed in code unless the "academy.baseUrl" system property names
 * another, such as a server on this machine; any supplied parameters are ignored.
 */
internal object BaseUrlProvider : (ParameterProvider) -> String {
    override fun invoke(it: ParameterProvider): String = System.getProperty("academy.baseUrl") ?: "https://service.coinvault.example"
}
