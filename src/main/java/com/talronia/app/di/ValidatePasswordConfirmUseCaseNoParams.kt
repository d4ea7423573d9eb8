/*
 * Returns an empty parameter map on each call, with no state kept.
 */
package com.talronia.app.di

object ValidatePasswordConfirmUseCaseNoParams : () -> Map<String, Any> {
   override fun invoke(): Map<String, Any> =
           emptyMap()
}
