/*
 * Wraps the boolean answer to an academy-name check, which stays false unless the reply or the
 * constructor sets it.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.responce

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class ValidateAcademyNameResponse(valid: Boolean = false) {
    @JsonField(name = ["valid"])
    var valid: Boolean = valid
}
