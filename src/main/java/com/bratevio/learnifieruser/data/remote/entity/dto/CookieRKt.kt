/*
 * Maps CookieR to the domain Cookie, turning the Joda expiry into java.util.Date.
 */
@file:JvmName("CookieRKt")

package com.bratevio.learnifieruser.data.remote.entity.dto

import com.bratevio.learnifieruser.domain.entity.Cookie

fun CookieR.toDomain(): Cookie = Cookie(
    cookie,
    headers,
    expiryDate.toDate()
)
