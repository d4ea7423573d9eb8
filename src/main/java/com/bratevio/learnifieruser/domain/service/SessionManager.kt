package com.bratevio.learnifieruser.domain.service

import com.bratevio.learnifieruser.domain.entity.Cookie
import com.bratevio.learnifieruser.domain.entity.LoginSession

interface SessionManager {

    val authToken: String

    val academyUrl: String

    val academyDomain: String

    val cookies: Cookie

    val sessionCookies: Cookie

    val loginCookie: String

    fun persist(session: LoginSession)

    /**
     * Takes cookies as raw strings, unlike saveAuthCookie, which takes a parsed Cookie.
     */
    fun saveSessionCookie(cookies: Set<String>)

    fun saveAuthCookie(cookie: Cookie)

    fun saveLoginCookie(cookie: String)

    fun clearSession()
}
