/*
 * Supplies an empty parameter map, so resolution passes no injection parameters.
 */
package com.talronia.app.di

object GetProfileEmptyParams : () -> Map<String, Any> {
  override fun invoke(): Map<String, Any> = emptyMap<String, Any>()
}
