/*
 * Request body with four nullable Double bounds, each defaulting to 0.0. A null bound is left out
 * when serialized.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.request

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class OnMapObjectsInBoundariesRequest(
    @JsonField
    var topLeft: Double? = 0.0,
    @JsonField
    var topRight: Double? = 0.0,
    @JsonField
    var bottomLeft: Double? = 0.0,
    @JsonField
    var bottomRight: Double? = 0.0
)
