/*
 * Holds the code and message of a JSON error body and converts them into a domain HttpException.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.bratevio.learnifieruser.domain.exception.HttpException

@JsonObject
class ErrorHolder(
    @field:JsonField(name = arrayOf("code"))
    var code: String? = null,
    @field:JsonField(name = arrayOf("message"))
    var message: String? = null
) {

    /**
     * Takes the status from the argument rather than the code field, and a null message gets the
     * fallback text.
     */
    fun toDomain(code: Int): HttpException = HttpException(code, message ?: "Something went wrong")
}
