package com.talronia.app.di

/**
 * Supplies no injection parameters: every call returns an empty map.
 */
object EmptyParamsA : Function0<Map<String, Any>> { override operator fun invoke(): Map<String, Any> = emptyMap() }
