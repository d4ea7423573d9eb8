/*
 * Builds a RootCoordinator by resolving its three dependencies from the Koin context in turn:
 * WebInteractor, RootNavigator, then LocalFileStorage. Each lookup passes that type's empty
 * parameter supplier and a supplier that searches the registry for all definitions of the type.
 * The incoming ParameterProvider is ignored.
 */
package com.talronia.app.di

import com.talronia.app.navigation.RootCoordinator
import com.talronia.app.navigation.RootNavigator
import com.bratevio.learnifieruser.domain.repository.LocalFileStorage
import com.bratevio.learnifieruser.domain.service.WebInteractor
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class RootCoordinatorFactory(private val context: Context) : (ParameterProvider) -> RootCoordinator {
    /**
     * Arguments are evaluated left to right, so if resolving WebInteractor throws, the later two
     * lookups never run and no coordinator is built.
     */
    override fun invoke(it: ParameterProvider): RootCoordinator = RootCoordinator(
            context.koinContext.resolveInstance<WebInteractor>(
                WebInteractor::class,
                WebInteractorParams,
                WebInteractorAll(context.koinContext, WebInteractor::class)
            ),
            context.koinContext.resolveInstance<RootNavigator>(
                RootNavigator::class,
                RootNavigatorParams,
                RootNavigatorAll(context.koinContext, RootNavigator::class)
            ),
            context.koinContext.resolveInstance<LocalFileStorage>(
                LocalFileStorage::class,
                LocalFileStorageParams,
                LocalFileStorageAll(context.koinContext, LocalFileStorage::class)
            )
        )
}
