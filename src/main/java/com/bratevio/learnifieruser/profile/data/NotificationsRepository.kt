/*
 * Reads and sends the customer's notification on/off setting as Boolean streams.
 */
package com.bratevio.learnifieruser.profile.data

import io.reactivex.Observable

interface NotificationsRepository {

    fun getCustomerSettings(): Observable<Boolean>

    fun sendNotificationSettings(enabled: Boolean): Observable<Boolean>

}
