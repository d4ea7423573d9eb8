/*
 * Carries an optional token and a url from a server reply, and both can be set through the
 * constructor.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.responce

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class TokenResponse(token: String? = null, url: String = "") {
    @JsonField(name = ["token"])
    var token: String? = token

    @JsonField(name = ["url"])
    var url: String = url
}
