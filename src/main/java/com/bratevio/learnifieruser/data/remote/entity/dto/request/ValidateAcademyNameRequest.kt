/*
 * Holds the domain string sent as a JSON body, defaulting to empty when not set.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.request

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class ValidateAcademyNameRequest(

        @field:JsonField(name = ["domain"])
        var domain: String = ""
)
