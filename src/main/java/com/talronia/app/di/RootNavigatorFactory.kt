/*
 * Creates a RootNavigator whose one dependency, a WebInteractor, is resolved from the Koin
 * context. The lookup uses an empty parameter map and a search over all WebInteractor definitions,
 * and the ParameterProvider argument goes unused.
 */
package com.talronia.app.di

import com.talronia.app.navigation.RootNavigator
import com.bratevio.learnifieruser.domain.service.WebInteractor
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class RootNavigatorFactory(private val context: Context) : (ParameterProvider) -> RootNavigator {
    override fun invoke(it: ParameterProvider): RootNavigator = RootNavigator(
            context.koinContext.resolveInstance<WebInteractor>(
                WebInteractor::class,
                WebInteractorParams,
                WebInteractorAll(context.koinContext, WebInteractor::class)
            )
        )
}
