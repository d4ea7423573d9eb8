/*
 * Gives Koin an empty parameter map each time it is invoked.
 */
package com.talronia.app.di

object ProfileFallbackDefaultParams : () -> Map<String, Any> {
  override fun invoke(): Map<String, Any> = emptyMap<String, Any>()
}
