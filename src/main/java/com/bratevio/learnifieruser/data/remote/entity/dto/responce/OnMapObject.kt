/*
 * A map point made of an id, a longitude and a latitude, each nullable so that a JSON null can be
 * kept.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.responce

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class OnMapObject(
    @JsonField var id: Int? = 0,
    @JsonField var longitude: Double? = 0.0,
    @JsonField var latitude: Double? = 0.0
)
