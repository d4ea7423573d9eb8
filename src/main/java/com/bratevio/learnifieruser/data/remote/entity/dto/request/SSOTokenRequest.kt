/*
 * Holds the exchangeId string sent as a JSON body; an empty string is its default.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.request

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class SSOTokenRequest(

        @field:JsonField(name = ["exchangeId"])
        var exchangeId: String = ""
)
