/*
 * The result of a realm lookup: a list of realm entries, plus type, email, known, domain, url and
 * reason strings. Every property is non-null and empty by default.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.responce

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class RealmsResponse(
    @JsonField(name = ["realms"]) var realms: List<RealmResponseItem> = emptyList(),
    @JsonField(name = ["type"]) var type: String = "",
    @JsonField(name = ["email"]) var email: String = "",
    @JsonField(name = ["known"]) var known: String = "",
    @JsonField(name = ["domain"]) var domain: String = "",
    @JsonField(name = ["url"]) var url: String = "",
    @JsonField(name = ["reason"]) var reason: String = ""
)
