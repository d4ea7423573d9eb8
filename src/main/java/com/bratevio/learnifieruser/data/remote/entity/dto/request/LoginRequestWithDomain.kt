/*
 * Login request body that adds a domain to the email and device fields. Email and domain default
 * to empty, and device defaults to "android".
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.request

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class LoginRequestWithDomain(
    @field:JsonField(name = arrayOf("email"))
    var email: String = "",
    @field:JsonField(name = arrayOf("device"))
    var device: String = "android",
    @field:JsonField(name = arrayOf("domain"))
    var domain: String = ""
)
