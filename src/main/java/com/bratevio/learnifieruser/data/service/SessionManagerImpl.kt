/*
 * Keeps the login session, its cookies and several per-slot settings in SharedPreferences and
 * reads them back. Writers go through an editor committed asynchronously with apply(). Getters
 * fall back to an empty string or Cookie.empty() when a key is absent. clearSession removes every
 * key declared here except SELECTED_BUTTON. The companion DateFormatter parses the expiry date out
 * of stored cookie header strings when getCookies rebuilds the auth cookie.
 */
package com.bratevio.learnifieruser.data.service

import android.content.SharedPreferences
import com.bratevio.learnifieruser.domain.entity.Cookie
import com.bratevio.learnifieruser.domain.entity.LoginSession
import com.bratevio.learnifieruser.domain.service.SessionManager
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.util.Locale

private const val ACADEMY_DOMAIN = "ACADEMY_DOMAIN"

private const val ACADEMY_URL = "ACADEMY_URL"

private const val LOGIN_TOKEN = "LOGIN_TOKEN"

private const val COOKIES_LIST = "COOKIES_LIST"

private const val COOKIES_STRING = "COOKIES_STRING"

private const val SESSION_COOKIES_STRING = "SESSION_COOKIES_STRING"

private const val LOGIN_COOKIES_STRING = "LOGIN_COOKIES_STRING"

/**
 * These keys are public, unlike the ones above, so code elsewhere can share the same preference
 * names; clearSession still removes them.
 */
const val ROOT_URL_LEFT = "ROOT_URL_LEFT"

const val ROOT_URL_MIDDLE = "ROOT_URL_MIDDLE"

const val ROOT_URL_RIGHT = "ROOT_URL_RIGHT"

const val JS_CODE_LEFT = "JS_CODE_LEFT"

const val JS_CODE_MIDDLE = "JS_CODE_MIDDLE"

const val JS_CODE_RIGHT = "JS_CODE_RIGHT"

const val IS_CALLBACK_LEFT = "IS_CALLBACK_LEFT"

const val IS_CALLBACK_MIDDLE = "IS_CALLBACK_MIDDLE"

const val IS_CALLBACK_RIGHT = "IS_CALLBACK_RIGHT"

const val IS_LEFT_ENABLED = "IS_LEFT_ENABLED"

const val IS_MIDDLE_ENABLED = "IS_MIDDLE_ENABLED"

const val IS_RIGHT_ENABLED = "IS_RIGHT_ENABLED"

const val LAST_URL_LEFT = "LAST_URL_LEFT"

const val LAST_URL_MIDDLE = "LAST_URL_MIDDLE"

const val LAST_URL_RIGHT = "LAST_URL_RIGHT"

/**
 * clearSession does not remove this key, so its value survives a logout.
 */
const val SELECTED_BUTTON = "SELECTED_BUTTON"

const val NOTIFICATIONS_COUNT = "NOTIFICATIONS_COUNT"

class SessionManagerImpl(private val sharedPreferences: SharedPreferences) : SessionManager {

    /**
     * All three fields go through one editor, so a single apply stores them together.
     */
    override fun persist(session: LoginSession) {
        with(sharedPreferences.edit()) {
            putString(LOGIN_TOKEN, session.loginToken)
            putString(ACADEMY_DOMAIN, session.academyDomain)
            putString(ACADEMY_URL, session.academyUrl)
            apply()
        }
    }

    override fun saveAuthCookie(cookie: Cookie) {
        with(sharedPreferences.edit()) {
            // Stored as a set, so duplicate headers collapse and their order is lost; getCookies
            // rebuilds them in the set's iteration order.
            putStringSet(COOKIES_STRING, cookie.headers.toSet())
            apply()
        }
    }

    override fun saveSessionCookie(cookies: Set<String>) {
        with(sharedPreferences.edit()){
            putStringSet(SESSION_COOKIES_STRING, cookies)
            apply()
        }
    }

    override fun getAcademyDomain(): String {
        // A missing key returns the empty default instead of null.
        return sharedPreferences.getString(ACADEMY_DOMAIN, "")!!
    }

    override fun getAcademyUrl(): String {
        return sharedPreferences.getString(ACADEMY_URL, "")!!
    }

    override fun getAuthToken(): String {
        return sharedPreferences.getString(LOGIN_TOKEN, "")!!
    }

    override fun getCookies(): Cookie {
        // A non-empty set is joined with ";" into one value, e.g. {"a=1", "b=2; Expires=<date>"}
        // becomes "a=1;b=2; Expires=<date>". Because the set is non-empty here, extractExpiryDate
        // cannot hit its empty-list throw, but an unparsable Expires value still throws from
        // DateTime.parse.
        val stringSet = sharedPreferences.getStringSet(COOKIES_STRING, emptySet<String>())!!
        return if (stringSet.isEmpty())
            Cookie.empty()
        else Cookie(
                stringSet.joinToString(";"),
                stringSet.toList(),
                DateFormatter.extractExpiryDate(stringSet.toList()).toDate()
        )
    }



    override fun saveLoginCookie(cookie: String) {
        with(sharedPreferences.edit()) {
            putString(LOGIN_COOKIES_STRING, cookie)
            apply()
        }
    }

    override fun getLoginCookie(): String {
            return sharedPreferences.getString(LOGIN_COOKIES_STRING, "")!!
    }

    /**
     * This uses the same join as getCookies, but no expiry date is derived or passed for session
     * cookies.
     */
    override fun getSessionCookies(): Cookie {
        val stringSet = sharedPreferences.getStringSet(SESSION_COOKIES_STRING, emptySet<String>())!!
        return if (stringSet.isEmpty())
            Cookie.empty()
        else Cookie(
            stringSet.joinToString(";"),
            stringSet.toList()
        )
    }

    /**
     * Every key is removed in one editor and one apply. Removing a key that is not present does
     * nothing.
     */
    override fun clearSession() {
        with(sharedPreferences.edit()) {
            remove(LOGIN_TOKEN)
            remove(ACADEMY_DOMAIN)
            remove(ACADEMY_URL)
            remove(COOKIES_LIST)
            remove(COOKIES_STRING)
            remove(SESSION_COOKIES_STRING)
            remove(LOGIN_COOKIES_STRING)
            remove(ROOT_URL_LEFT)
            remove(ROOT_URL_MIDDLE)
            remove(ROOT_URL_RIGHT)
            remove(JS_CODE_LEFT)
            remove(JS_CODE_MIDDLE)
            remove(JS_CODE_RIGHT)
            remove(JS_CODE_LEFT)
            remove(JS_CODE_MIDDLE)
            remove(JS_CODE_RIGHT)
            remove(IS_CALLBACK_LEFT)
            remove(IS_CALLBACK_MIDDLE)
            remove(IS_CALLBACK_RIGHT)
            remove(IS_LEFT_ENABLED)
            remove(IS_MIDDLE_ENABLED)
            remove(IS_RIGHT_ENABLED)
            remove(LAST_URL_LEFT)
            remove(LAST_URL_MIDDLE)
            remove(LAST_URL_RIGHT)
            remove(NOTIFICATIONS_COUNT)
            apply()
        }
    }

    /**
     * Named companion, so it can be reached as SessionManagerImpl.DateFormatter; it holds only
     * constants and no state.
     */
    companion object DateFormatter {

        /**
         * The pattern is weekday, day-month-year joined by dashes, 24-hour time, then zone name.
         * The English locale keeps day and month names parseable on devices set to other
         * languages.
         */
        private const val originalPattern = "EEE, dd-MMM-yyyy HH:mm:ss z"
        /**
         * contains() is case-sensitive, so a header written with lowercase "expires=" is treated
         * as having no expiry.
         */
        private const val expires = "Expires="

        @Throws(NoSuchElementException::class)
        fun extractExpiryDate(headers: List<String>): DateTime {
            // The empty-list throw is the only exception raised here directly; parse errors come
            // from applyFormatForComparing.
            return if (headers.isEmpty()) {
                throw NoSuchElementException("cookie empty")
            } else {
                val cookie = headers.firstOrNull { it.contains(expires) }
                // Only the first header holding "Expires=" is used, and its attribute is found by
                // splitting that header on ";". Without one (a session or Max-Age cookie) the
                // cookie counts as expired.
                val tokens = cookie?.split(";")
                // For example, "id=1; Path=/; Expires=<date>" splits into three tokens, and the
                // third is the one selected.
                val expiryString = tokens?.firstOrNull { it.contains(expires) }
                expiryString?.let { applyFormatForComparing(it) } ?: DateTime(0L)
            }
        }


        /**
         * Trims the token and keeps only the text after "Expires=", leaving the bare date for the
         * pattern. Any other date format makes DateTime.parse throw IllegalArgumentException.
         */
        private fun applyFormatForComparing(cookieExpiryDate: String): DateTime {
            return DateTime.parse(
                    cookieExpiryDate.trim().substringAfter(expires),
                    DateTimeFormat
                        .forPattern(originalPattern)
                        .withLocale(Locale.ENGLISH)
            )
        }
    }



}
