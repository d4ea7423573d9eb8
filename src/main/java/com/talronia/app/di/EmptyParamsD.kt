/*
 * Supplies an empty parameter map, used when resolving the platform Context.
 */
package com.talronia.app.di

object EmptyParamsD : Function0<Map<String, Any>> { override operator fun invoke(): Map<String, Any> = emptyMap() }
