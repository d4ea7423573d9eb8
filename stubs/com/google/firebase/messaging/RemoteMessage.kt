// Stand-in for Firebase Cloud Messaging's message, which no registry serves: a message's data,
// handed on as an intent's extras.
package com.google.firebase.messaging

import android.content.Intent
import android.os.Bundle

class RemoteMessage(private val data: Bundle) {

    fun toIntent(): Intent = Intent().putExtras(data)
}
