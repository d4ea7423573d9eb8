/*
 * Builds an UpdatePasswordPresenter for the Koin container by looking up its four collaborators
 * through the receiver Context's koinContext. Each invoke call resolves the scheduler provider,
 * the password-update use case and the two password-validation use cases in that order, then hands
 * them to a newly constructed presenter.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.auth.domain.interactor.UpdatePasswordUseCase
import com.bratevio.learnifieruser.auth.ui.password.update.UpdatePasswordPresenter
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordConfirmUseCase
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordUseCase
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

/**
 * As a function from ParameterProvider to presenter, an instance can be called like a lambda, and
 * receiver supplies the context used for every lookup.
 */
internal class UpdatePasswordPresenterFactory(val receiver: Context) : (ParameterProvider) -> UpdatePasswordPresenter {
  override fun invoke(it: ParameterProvider): UpdatePasswordPresenter {
    // Each lookup passes the wanted class, an UpdatePasswordEmptyParams object and an
    // UpdatePasswordSearchAll object built from the same context and class, and the `as` cast
    // throws ClassCastException if the resolved object has another type.
    val provider = receiver.koinContext.resolveInstance(SchedulerProvider::class, UpdatePasswordEmptyParams3, UpdatePasswordSearchAll4(receiver.koinContext, SchedulerProvider::class)) as SchedulerProvider
    val updatePasswordUseCase = receiver.koinContext.resolveInstance(UpdatePasswordUseCase::class, UpdatePasswordEmptyParams7, UpdatePasswordSearchAll8(receiver.koinContext, UpdatePasswordUseCase::class)) as UpdatePasswordUseCase
    val validatePasswordUseCase = receiver.koinContext.resolveInstance(ValidatePasswordUseCase::class, UpdatePasswordEmptyParams11, UpdatePasswordSearchAll12(receiver.koinContext, ValidatePasswordUseCase::class)) as ValidatePasswordUseCase
    val validatePasswordConfirmUseCase = receiver.koinContext.resolveInstance(ValidatePasswordConfirmUseCase::class, UpdatePasswordEmptyParams15, UpdatePasswordSearchAll16(receiver.koinContext, ValidatePasswordConfirmUseCase::class)) as ValidatePasswordConfirmUseCase

    // Arguments are positional, in the order scheduler provider, update use case, password
    // validation, then confirmation validation.
    return UpdatePasswordPresenter(provider, updatePasswordUseCase, validatePasswordUseCase, validatePasswordConfirmUseCase)
  }
}
