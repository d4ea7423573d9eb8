/*
 * Gives an empty parameter map to a Koin instance lookup.
 */
package com.talronia.app.di

object SignUpEmptyParams1 : () -> Map<String, Any> {
  override fun invoke(): Map<String, Any> = emptyMap()
}
