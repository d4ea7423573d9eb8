/*
 * Stores a cookie string with its headers and an expiry date, and reports whether that date has
 * passed.
 */
package com.bratevio.learnifieruser.domain.entity

import java.util.Calendar
import java.util.Date

data class Cookie(
    val cookie: String="",
    val headers:List<String> = emptyList(),
    val expiryDate: Date = Date(),
){
    companion object{
        fun empty(): Cookie = Cookie()
    }

    fun expired(): Boolean{
        val calendar: Calendar = Calendar.getInstance()
        // The check is strictly after, so a default empty() cookie counts as expired from the
        // millisecond after it is built.
        return calendar.time.after(expiryDate)
    }
}
