/*
 * Wraps one email address for a JSON body, sent under the key email and empty by default.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.request

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class ResetPasswordRequest(

        @field:JsonField(name = ["email"])
        var email: String = ""
)
