/*
 * Holds login session state: auth token, academy URL and domain, and several cookie kinds, plus
 * storing a LoginSession and clearing it all.
 */
package com.bratevio.learnifieruser.domain.service

import com.bratevio.learnifieruser.domain.entity.Cookie
import com.bratevio.learnifieruser.domain.entity.LoginSession

interface SessionManager {

    fun getAuthToken(): String

    fun getAcademyUrl(): String

    fun getAcademyDomain(): String

    fun getCookies(): Cookie

    fun getSessionCookies(): Cookie

    fun getLoginCookie(): String

    fun persist(session: LoginSession)

    /**
     * Takes raw cookie strings as a set, unlike saveAuthCookie, which takes a Cookie.
     */
    fun saveSessionCookie(cookies: Set<String>)

    fun saveAuthCookie(cookie: Cookie)

    fun saveLoginCookie(cookie: String)

    fun clearSession()
}
