package com.talronia.app.di

/**
 * Empty parameter map used when resolving RootCoordinator for SSOLoginPresenter.
 */
object EmptyParamsB : Function0<Map<String, Any>> { override operator fun invoke(): Map<String, Any> = emptyMap() }
