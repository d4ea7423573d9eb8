/*
 * Supplies the empty parameter map used when resolving ObserveInternetUseCase.
 */
package com.talronia.app.di

internal object EmptyParamsThree : Function0<Map<String, Any>> {
   public override fun invoke(): Map<String, Any> = emptyMap()
}
