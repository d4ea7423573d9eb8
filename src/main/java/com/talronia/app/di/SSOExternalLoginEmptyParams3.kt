/*
 * Supplies a Koin instance lookup with an empty parameter map on each call.
 */
package com.talronia.app.di

import kotlin.jvm.internal.Lambda

public object SSOExternalLoginEmptyParams3 : Lambda<Map<String, Any>>(0),
    Function0<Map<String, Any>> {
  public override fun invoke(): Map<String, Any> = emptyMap<String, Any>()
}
