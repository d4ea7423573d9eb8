// Stand-in for Firebase Cloud Messaging's service, which no registry serves: a plain Service whose
// callbacks the app overrides. No message reaches it but those that a caller hands in.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {

    open fun onMessageReceived(message: RemoteMessage?) {}

    open fun onNewToken(token: String?) {}

    open fun onMessageSent(messageId: String?) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
