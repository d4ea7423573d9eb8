package com.talronia.app.di

import com.bratevio.learnifieruser.auth.ui.invitationonitsway.InvitationOnItsWayPresenter
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import com.bratevio.learnifieruser.domain.service.WebInteractor
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

/**
 * The parameters are ignored, and every call builds a new presenter from the Koin context. Kotlin
 * evaluates arguments left to right, so WebInteractor is resolved before SchedulerProvider. Both
 * are looked up by class with an empty parameter map, never by name.
 */
internal class InvitationPresenterFactory(
    private val context: Context
) : (ParameterProvider) -> InvitationOnItsWayPresenter {
    /**
     * Factory for creating [InvitationOnItsWayPresenter] instances with injected dependencies.
     *
     * This factory is a lambda function that constructs the [InvitationOnItsWayPresenter] by resolving
     * [WebInteractor] and [SchedulerProvider] from the provided [Context].
     *
     * The resolution order is:
     * 1. Resolve [WebInteractor] from the context's [KoinContext].
     * 2. Resolve [SchedulerProvider] from the context's [KoinContext].
     * 3. Create a new [InvitationOnItsWayPresenter] with the resolved interactor and provider.
     *
     * @return A new [InvitationOnItsWayPresenter].
     */
    override fun invoke(parameters: ParameterProvider): InvitationOnItsWayPresenter = InvitationOnItsWayPresenter(
        context.koinContext.resolveInstance(
            WebInteractor::class,
            EmptyPresenterLookupParameters,
            WebInteractorClassBeans(context.koinContext, WebInteractor::class)
        ),
        context.koinContext.resolveInstance(
            SchedulerProvider::class,
            EmptyPresenterLookupParameters,
            SchedulerProviderClassBeans(context.koinContext, SchedulerProvider::class)
        )
    )

}
