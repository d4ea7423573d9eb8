/*
 * Gives Koin an empty parameter map for resolutions that take no injection parameters.
 */
package com.talronia.app.di

object AuthServiceEmptyParams1 : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> = mapOf()
}
