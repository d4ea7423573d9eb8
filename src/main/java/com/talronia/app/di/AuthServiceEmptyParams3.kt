package com.talronia.app.di

/**
 * Supplies no injection parameters, as Koin's parameters type Map<String, Any>.
 */
object AuthServiceEmptyParams3 : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> = mapOf()
}
