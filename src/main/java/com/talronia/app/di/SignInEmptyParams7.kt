package com.talronia.app.di

import kotlin.jvm.internal.Lambda

/**
 * Empty parameter map, paired with SignInSearchAll8 when resolving SchedulerProvider.
 */
public object SignInEmptyParams7 : Lambda<Map<String, Any>>(0),
    Function0<Map<String, Any>> {
  public override fun invoke(): Map<String, Any> = emptyMap<String, Any>()
}
