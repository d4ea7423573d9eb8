/*
 * Supplies the empty parameter map used for SharedPreferences and RootCoordinator.
 */
package com.talronia.app.di

internal object EmptyParamsOne : Function0<Map<String, Any>> {
   public override fun invoke(): Map<String, Any> = emptyMap()
}
