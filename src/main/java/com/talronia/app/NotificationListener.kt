/*
 * Checks each notification the listener is told about and cancels those whose status-bar key
 * contains both the FCM marker and this app's package name.
 */
package com.talronia.app

import android.app.NotificationManager
import android.content.Context
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

class NotificationListener : NotificationListenerService() {

	private val notificationManager: NotificationManager by lazy {
		getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
	}

	override fun onNotificationPosted(sbn: StatusBarNotification?) {
		// A null notification gives an empty key, which fails both contains checks, so nothing is
		// cancelled.
		val notificationKey = sbn?.key ?: ""
		// Check the sender
		if (notificationKey.contains("FCM-Notification") && notificationKey.contains("com.talronia.app") && sbn != null) { //removes the notifications posted by firebase for this app
			notificationManager.cancel(sbn.tag, sbn.id)
		}

	}

}
