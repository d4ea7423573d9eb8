/*
 * Supplies the empty parameter map used when resolving SchedulerProvider.
 */
package com.talronia.app.di

internal object EmptyParamsTwo : Function0<Map<String, Any>> {
   public override fun invoke(): Map<String, Any> = emptyMap()
}
