/*
 * Reads notification settings through NotificationsRepository but widens the Boolean stream to
 * Observable<*>, so callers must cast items to read the flag.
 */
package com.bratevio.learnifieruser.profile.domain.interactor

import com.bratevio.learnifieruser.profile.data.NotificationsRepository

import io.reactivex.Observable

class GetNotificationSettingsUseCase(
        private val notificationsRepository: NotificationsRepository
) {

    fun getSettings(): Observable<*> = notificationsRepository.getCustomerSettings()
}
