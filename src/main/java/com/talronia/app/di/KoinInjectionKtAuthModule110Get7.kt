package com.talronia.app.di

import kotlin.jvm.internal.Lambda

/**
 * Empty parameter map, paired with Get8 when resolving SchedulerProvider.
 */
public object KoinInjectionKtAuthModule110Get7 : Lambda<Map<String, Any>>(0),
    Function0<Map<String, Any>> {
  public override fun invoke(): Map<String, Any> = emptyMap<String, Any>()
}
