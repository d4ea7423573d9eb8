/*
 * Holds login fields, namely domain, email, password, device name and device type, as strings that
 * default to empty, each mapped to a JSON key of the same name.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.request

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class TokenRequest(

        @field:JsonField(name = ["domain"])
        var domain: String = "",

        @field:JsonField(name = ["email"])
        var email: String = "",

        @field:JsonField(name = ["password"])
        var password: String = "",

        @field:JsonField(name = ["deviceName"])
        var deviceName: String = "",

        @field:JsonField(name = ["deviceType"])
        var deviceType: String = ""
)
