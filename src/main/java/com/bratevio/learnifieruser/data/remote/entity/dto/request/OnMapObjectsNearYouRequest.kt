/*
 * Holds a longitude, latitude and radius for a JSON body; every parameter has a default, so a
 * no-argument constructor exists for the mapper to call.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.request

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class OnMapObjectsNearYouRequest(

        @field:JsonField
        var longitude: Double? = 0.0,

        @field:JsonField
        var latitude: Double? = 0.0,

        @field:JsonField
        var radius: Int = 0
)
