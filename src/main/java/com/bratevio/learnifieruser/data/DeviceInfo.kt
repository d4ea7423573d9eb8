/*
 * Exposes the running device's model name and a fixed platform label.
 */
package com.bratevio.learnifieruser.data

import android.os.Build

object DeviceInfo {
    val deviceName: String = Build.MODEL
    const val deviceType: String = "android"
}
