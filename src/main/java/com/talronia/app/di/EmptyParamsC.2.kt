package com.talronia.app.di

/**
 * Empty parameter map used when resolving RootNavigator for SSOLoginPresenter.
 */
object EmptyParamsC : Function0<Map<String, Any>> { override operator fun invoke(): Map<String, Any> = emptyMap() }
