/*
 * Carries one object id for a JSON body; id defaults to 0 when not given.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.request

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class OnMapSingleObjectRequest(

        @field:JsonField
        var id: Int = 0
)
