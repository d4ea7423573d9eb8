/*
 * Login request body holding the email and a device label that defaults to "android".
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.request

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class LoginRequest(
    @field:JsonField(name = arrayOf("email"))
    var email: String = "",
    @field:JsonField(name = arrayOf("device"))
    var device: String = "android"
)
