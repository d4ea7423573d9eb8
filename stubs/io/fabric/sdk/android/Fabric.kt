// Stand-in for Fabric's start-up, which no registry serves: it keeps the kits it is given and does
// nothing else.
package io.fabric.sdk.android

import android.content.Context

abstract class Kit

object Fabric {

    var kits: List<Kit> = emptyList()
        private set

    @JvmStatic
    fun with(context: Context, vararg kits: Kit) {
        this.kits = kits.toList()
    }
}
