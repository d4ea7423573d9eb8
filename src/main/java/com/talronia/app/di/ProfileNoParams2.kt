/*
 * Returns a fresh empty parameter map whenever invoked; holds no state.
 */
package com.talronia.app.di

object ProfileNoParams2 : () -> Map<String, Any> {
   override fun invoke(): Map<String, Any> =
           emptyMap()
}
