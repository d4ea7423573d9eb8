/*
 * Records a login token, cookies and academy address with the time the session was created, so
 * callers can tell when it has gone stale.
 */
package com.bratevio.learnifieruser.domain.entity

private const val SESSION_EXPIRY_LIMIT = 5L * 60 * 1000 // 5 minute in milliseconds

data class LoginSession(
    val loginToken: String = "",
    val cookies: String = "",
    val academyUrl: String = "",
    val academyDomain: String = "",
    private val createdTime: Long = System.currentTimeMillis()
) {
    fun isExpired(): Boolean {
        // For a session created at 0 ms, it is still valid at 300000 ms and expired at 300001 ms.
        return (System.currentTimeMillis() - createdTime) > SESSION_EXPIRY_LIMIT
    }
}
