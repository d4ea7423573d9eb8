/*
 * One realm entry, made of a domain and a name, both empty strings by default.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.responce

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class RealmResponseItem(
    @JsonField(name = ["domain"]) var domain: String = "",
    @JsonField(name = ["name"]) var name: String = ""
)
