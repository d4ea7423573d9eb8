package com.talronia.app.di

import com.bratevio.learnifieruser.auth.domain.interactor.UpdatePasswordUseCase
import com.bratevio.learnifieruser.auth.ui.password.update.UpdatePasswordPresenter
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordConfirmUseCase
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordUseCase
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

/**
 * Builds the presenter from four instances looked up by type in the Koin context that receiver
 * holds, with no parameters passed to any lookup.
 */
internal class UpdatePasswordPresenterFactory(val receiver: Context) : (ParameterProvider) -> UpdatePasswordPresenter {
  override fun invoke(it: ParameterProvider): UpdatePasswordPresenter {
    // Each hard cast throws ClassCastException if the instance found is of another type, so every
    // KClass must stay paired with its cast.
    val provider = receiver.koinContext.resolveInstance(SchedulerProvider::class, Auth8Empty3, Auth8All4(receiver.koinContext, SchedulerProvider::class)) as SchedulerProvider
    val upuc = receiver.koinContext.resolveInstance(UpdatePasswordUseCase::class, Auth8Empty7, Auth8All8(receiver.koinContext, UpdatePasswordUseCase::class)) as UpdatePasswordUseCase
    val vpuc = receiver.koinContext.resolveInstance(ValidatePasswordUseCase::class, Auth8Empty11, Auth8All12(receiver.koinContext, ValidatePasswordUseCase::class)) as ValidatePasswordUseCase
    val vpcuc = receiver.koinContext.resolveInstance(ValidatePasswordConfirmUseCase::class, Auth8Empty15, Auth8All16(receiver.koinContext, ValidatePasswordConfirmUseCase::class)) as ValidatePasswordConfirmUseCase

    // Argument order must match the presenter constructor: scheduler, update use case, password
    // check, confirm check.
    return UpdatePasswordPresenter(provider, upuc, vpuc, vpcuc)
  }
}
