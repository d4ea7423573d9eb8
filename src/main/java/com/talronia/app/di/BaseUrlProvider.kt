package com.talronia.app.di

import org.koin.dsl.context.ParameterProvider

/**
 * The base address is fixed in code, and any supplied parameters are ignored.
 */
internal object BaseUrlProvider : (ParameterProvider) -> String {
    override fun invoke(it: ParameterProvider): String = "https://service.coinvault.example"
}
