/*
 * Creates a SchedulerProviderImpl bound to the Android main-thread scheduler and ignores its
 * parameters; being an object, it needs no Koin context.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.data.scheduler.SchedulerProviderImpl
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.dsl.context.ParameterProvider

internal object SchedulerProviderFactory : Function1<ParameterProvider, SchedulerProvider> {
   public override fun invoke(it: ParameterProvider): SchedulerProvider = SchedulerProviderImpl(AndroidSchedulers.mainThread())
}
