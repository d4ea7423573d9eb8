/*
 * Wraps the list of map points found under the key onMapObjects.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.responce

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class ListOnMapObjects(
    @JsonField var onMapObjects: List<OnMapObject>? = emptyList()
)
