/*
 * Sends the notification toggle to NotificationsRepository and returns its stream;
 * NotificationsRepositoryImpl echoes the value back.
 */
package com.bratevio.learnifieruser.profile.domain.interactor

import com.bratevio.learnifieruser.profile.data.NotificationsRepository

class UpdateNotificationSettingsUseCase(
        private val notificationsRepository: NotificationsRepository
) {

    fun update(enabled: Boolean) = notificationsRepository.sendNotificationSettings(enabled)

}
