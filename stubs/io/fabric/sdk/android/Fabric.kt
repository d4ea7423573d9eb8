// Stand-in for Fabric's start-up, which no registry serves: it starts nothing.
package io.fabric.sdk.android

import android.content.Context

abstract class Kit

object Fabric {

    @JvmStatic
    fun with(context: Context, vararg kits: Kit) {
    }
}
