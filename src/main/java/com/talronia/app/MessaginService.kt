package com.talronia.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.app.NotificationCompat

import com.talronia.app.ui.root.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.bratevio.learnifieruser.auth.domain.service.AuthService

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.koin.android.ext.android.inject

class MessaginService : FirebaseMessagingService() {

	private val api: AuthService by inject()

	var authDisposable: Disposable? = null

	/**
	 * Called when message is received.
	 *
	 * @param message (Remote message that has been received.
	 */
	override fun onMessageReceived(message: RemoteMessage?) { //acts as a background service to run notifications
		super.onMessageReceived(message)
		// toIntent exposes the message data as extras, so this service and the broadcast receiver
		// share the same Bundle path.
		val intent: Intent = message!!.toIntent()
		val extras = intent.extras
		if (extras != null) {
			checkMessage(extras, this)
		}
	}

	/**
	 * Creates a notification if the message carries a non-blank action link
	 */
	fun checkMessage(dataBundle: Bundle, context: Context) {
		val actionLink = dataBundle.get("actionLink")?.toString().orEmpty()
		val notificationTitle = dataBundle.get("gcm.notification.title")?.toString().orEmpty()
		val notificationBody = dataBundle.get("gcm.notification.body")?.toString().orEmpty()
		// Messages without an action link produce no notification, since the link is what a tap
		// opens.
		if (!actionLink.isBlank()) {
			createNotification(actionLink, notificationTitle, notificationBody, context)
		}
	}

	/**
	 * Creates the notification.
	 */
	private fun createNotification(actionLink: String, notificationTitle: String, notificationBody: String, context: Context) {
		/**
		 * Initiates a NotificationCompat.Builder in order for the notification to be created with its respective content body
		 */
		val builder = NotificationCompat.Builder(context, "1").apply {
			setSmallIcon(R.drawable.ic_notification)
			setContentTitle(notificationTitle)
			setContentText(notificationBody)
			setStyle(NotificationCompat.BigTextStyle().bigText(notificationBody))
			setContentIntent(getPendingIntentFromActionLink(actionLink, context))
			setAutoCancel(true)
		}
		//Once the notification contents are set we can attach the notification to be displayed in the notification drawer
		val notification = builder.build()

		val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

		// Since android Oreo notification channel is needed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// The id "1" must match the channel id given to the builder, or the notification has
			// no channel on Oreo and later.
			val channel = NotificationChannel(
					"1",
					"Default notification channel",
					NotificationManager.IMPORTANCE_HIGH
			)
			notificationManager.createNotificationChannel(channel)
		}

		// A fixed id of 1 makes each new notification replace the previous one instead of
		// stacking.
		notificationManager.notify(1, notification)
	}

	/**
	 * pendingIntent contains a another intent which acts as an action of sorts. This makes sure the intent gets
	 * executed/ activated at some point in the future.
	 */
	private fun getPendingIntentFromActionLink(actionLink: String, context: Context): PendingIntent {
		val intent = Intent(context, MainActivity::class.java).apply {
			data = Uri.parse(actionLink)
		}
		// The action link sits in the Intent's data, which takes part in PendingIntent matching,
		// so each distinct link gets its own PendingIntent.
		return PendingIntent.getActivity(context, 0, intent, 0)
	}

	/**
	 * Called when a new token is generated; the new token is sent to the server.
	 */
	override fun onNewToken(token: String?) {
		// A null token is not sent, but the superclass is still told.
		token?.let {
			sendRegistrationToServer(it)
		}
		super.onNewToken(token)
	}

	/**
	 * This API is needed to send the token to the server. This API is called by onNewToken API
	 */
	private fun sendRegistrationToServer(token: String) {
		// The result is ignored; the disposable is kept only so onDestroy can cancel a request
		// still running.
		authDisposable = api.sendToken(token).subscribeOn(Schedulers.io()).subscribe()
	}

	/**
	 * API will be called if the message was successfully received at the server.
	 */
	override fun onMessageSent(messageId: String?) {
		super.onMessageSent(messageId)
	}

	override fun onDestroy() {
		authDisposable?.dispose()
		super.onDestroy()
	}

	override fun onCreate() {
		super.onCreate()
	}
}
