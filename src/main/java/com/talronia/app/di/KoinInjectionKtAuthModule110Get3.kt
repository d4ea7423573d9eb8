package com.talronia.app.di

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Empty parameter map, paired with Get4 when resolving RootCoordinator.
 */
public object KoinInjectionKtAuthModule110Get3 : Lambda(0),
    Function0<Map<String, Any>> {
  public override fun invoke(): Map<String, Any> = emptyMap<String, Any>()
}
