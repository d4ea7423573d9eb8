package com.talronia.app.di

/**
 * Supplies an empty parameter map, so no injection parameters are passed along.
 */
object AuthModuleLambda19EmptyMap1:() -> Map<String, Any> {
    override fun invoke() = emptyMap<String, Any>()
}
