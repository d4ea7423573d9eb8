/*
 * Builds a MainPresenter by resolving a SchedulerProvider and an ObserveInternetUseCase from the
 * Koin context, each with empty parameters and a lookup over all definitions of its type. A
 * RootCoordinator is resolved first, and the three tab callbacks forward to its onMainTabSelected,
 * onNotificationsSelected and onSettingsSelected.
 */
package com.talronia.app.di

import com.talronia.app.navigation.RootCoordinator
import com.talronia.app.ui.root.MainPresenter
import com.bratevio.learnifieruser.domain.interactor.ObserveInternetUseCase
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class MainPresenterFactory(private val context: Context) : Function1<ParameterProvider, MainPresenter> {
   public override fun invoke(it: ParameterProvider): MainPresenter {
      // Resolved once per invoke, so all three callbacks built in that call act on the same
      // coordinator instance.
      val coordinator = context.koinContext.resolveInstance<RootCoordinator>(RootCoordinator::class, EmptyParamsOne, AllDefinitionsLookup(context.koinContext, RootCoordinator::class))
      // The coordinator is only reached through the tab callbacks, not handed to the presenter
      return MainPresenter(context.koinContext.resolveInstance<SchedulerProvider>(SchedulerProvider::class, EmptyParamsTwo, AllDefinitionsLookup(context.koinContext, SchedulerProvider::class)), context.koinContext.resolveInstance<ObserveInternetUseCase>(ObserveInternetUseCase::class, EmptyParamsThree, AllDefinitionsLookup(context.koinContext, ObserveInternetUseCase::class)), { coordinator.onMainTabSelected() }, { coordinator.onNotificationsSelected() }, { coordinator.onSettingsSelected() })
   }
}
