/*
 * Does no I/O: reading settings always yields true, and sending echoes the requested value back.
 */
package com.bratevio.learnifieruser.profile.data

import io.reactivex.Observable

class NotificationsRepositoryImpl : NotificationsRepository {

    override fun getCustomerSettings(): Observable<Boolean> = Observable.just(true)
    override fun sendNotificationSettings(enabled: Boolean) = Observable.just(enabled)
}
