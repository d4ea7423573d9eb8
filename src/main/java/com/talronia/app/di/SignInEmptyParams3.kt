package com.talronia.app.di

import kotlin.jvm.internal.Lambda

/**
 * Empty parameter map, paired with SignInSearchAll4 when resolving RootCoordinator.
 */
public object SignInEmptyParams3 : Lambda<Map<String, Any>>(0),
    Function0<Map<String, Any>> {
  public override fun invoke(): Map<String, Any> = emptyMap<String, Any>()
}
