package com.talronia.app

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.WakefulBroadcastReceiver

/**
 * Receives incoming messages and hands them to the message service
 * to build a notification while the app is in the background
 */
class FirebaseBroadcastReceiver : WakefulBroadcastReceiver(){
	override fun onReceive(context: Context, intent: Intent) {
		val dataBundle: Bundle? = intent.extras
		if (checkIsAppBackground() && dataBundle != null) { // only if app is backgrounded
			val messageService = MessaginService()
			messageService.checkMessage(dataBundle, context)
		}
	}

	private fun checkIsAppBackground(): Boolean {
		val appStateInfo = ActivityManager.RunningAppProcessInfo()
		// getMyMemoryState fills the passed object in place, and its importance field is then read
		// below.
		ActivityManager.getMyMemoryState(appStateInfo)
		// Any importance other than foreground, such as visible or service, counts as background
		// here.
		return appStateInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
	}
}
