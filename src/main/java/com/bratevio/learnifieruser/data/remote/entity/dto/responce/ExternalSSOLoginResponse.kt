/*
 * Holds the exchangeId, created and status strings of an external sign-in response, each an empty
 * string by default.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.responce

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class ExternalSSOLoginResponse(
    @JsonField(name = ["exchangeId"]) var exchangeId: String = "",
    @JsonField(name = ["created"]) var created: String = "",
    @JsonField(name = ["status"]) var status: String = ""
)
