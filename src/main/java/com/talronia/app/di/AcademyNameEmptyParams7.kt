package com.talronia.app.di

/**
 * Supplies no injection parameters. The non-null value type still satisfies Map<String, Any?>
 * through covariance.
 */
object AcademyNameEmptyParams7 : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> = mapOf()
}
