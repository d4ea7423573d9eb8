package com.talronia.app.di

import kotlin.jvm.internal.Lambda

/**
 * Empty parameter map, paired with SignInSearchAll24 when resolving SignInWithCredsUseCase.
 */
public object SignInEmptyParams23 : Lambda<Map<String, Any>>(0),
    Function0<Map<String, Any>> {
  public override fun invoke(): Map<String, Any> = emptyMap<String, Any>()
}
