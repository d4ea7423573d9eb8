/*
 * Holds the "status" string of a password-reset reply, which is empty unless the reply sets it.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.responce

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class ResetPasswordResponse {
    @JsonField(name = ["status"])
    var status: String = ""
}
