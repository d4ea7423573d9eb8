/*
 * Holds a session cookie as its raw header values, their ';'-joined form and an expiry date. For
 * example, from(["a=1","b=2"]) gives the cookie "a=1;b=2".
 */
package com.bratevio.learnifieruser.data.remote.entity.dto

import com.bratevio.learnifieruser.data.service.SessionManagerImpl
import org.joda.time.DateTime

data class CookieR(
    val cookie: String = "",
    val headers: List<String> = emptyList(),
    val expiryDate: DateTime = DateTime()
) {

    companion object {

        fun from(headers: List<String>): CookieR = CookieR(
            headers.joinToString(";"),
            headers,
            SessionManagerImpl.DateFormatter.extractExpiryDate(headers)
        )
    }
}
