/*
 * Implements a Koin factory function. Its invoke method resolves the coordinator first, then the
 * scheduler, email validator and web interactor, each with an empty parameter map. It passes them,
 * together with two callbacks, to the presenter constructor.
 */
package com.talronia.app.di

import com.talronia.app.navigation.RootCoordinator
import com.bratevio.learnifieruser.auth.ui.password.forgot.ForgotPasswordPresenter
import com.bratevio.learnifieruser.domain.interactor.ValidateEmailUseCase
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import com.bratevio.learnifieruser.domain.service.WebInteractor
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

// Builds the ForgotPasswordPresenter; its navigation callbacks go to the resolved RootCoordinator.
class ForgotPasswordPresenterFactory(private val context: Context) :
    Function1<ParameterProvider, ForgotPasswordPresenter> {
    override fun invoke(params: ParameterProvider): ForgotPasswordPresenter {
        // Resolved once per invoke, before the presenter is built, so both lambdas capture this
        // same coordinator instead of resolving it on each callback.
        val coordinator = context.get<RootCoordinator>(parameters = EmptyParametersSupplierOne)
        // Arguments are positional, so their order must stay: scheduler, validator, web
        // interactor, sent-email callback, then support callback.
        return ForgotPasswordPresenter(
            context.get<SchedulerProvider>(parameters = EmptyParametersSupplierTwo),
            context.get<ValidateEmailUseCase>(parameters = { emptyMap<String, Any>() }),
            context.get<WebInteractor>(parameters = { emptyMap<String, Any>() }),
            { email: String ->
                coordinator.onPasswordSent(email)
            },
            {
                coordinator.goToSupport()
            },
        )
    }
}
