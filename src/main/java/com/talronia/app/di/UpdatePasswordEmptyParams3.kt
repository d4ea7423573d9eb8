/*
 * Returns an empty parameter map every time it is called, fitting the Parameters function type.
 */
package com.talronia.app.di

object UpdatePasswordEmptyParams3 : () -> Map<String, Any> {
  override fun invoke(): Map<String, Any> {
    return emptyMap()
  }
}
