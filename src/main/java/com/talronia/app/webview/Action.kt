package com.talronia.app.webview

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * What a page asks of the bottom bar through the JavaScript interface: a tab ("left", "middle",
 * "right"), its enabled state, a "link" or "callback" action with its URL or script, or the
 * unread count.
 */
@JsonObject
class Action {
    @JsonField(name = ["button"])
    var button: String? = null

    @JsonField(name = ["enabled"])
    var enabled: Boolean? = null

    @JsonField(name = ["type"])
    var type: String? = null

    @JsonField(name = ["link"])
    var link: String? = null

    @JsonField(name = ["event"])
    var event: String? = null

    @JsonField(name = ["unread"])
    var unread: Int? = null
}
