/*
 * Maps a ValidateAcademyNameResponse to and from JSON. parse walks a single object and reads only
 * the "valid" field through parseField. serialize always writes that flag, so a false result
 * appears explicitly in the output.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.responce

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `ValidateAcademyNameResponse$$JsonObjectMapper` : JsonMapper<ValidateAcademyNameResponse>() {
    override fun parse(parser: JsonParser): ValidateAcademyNameResponse? {
        val response = ValidateAcademyNameResponse()
        if (parser.getCurrentToken() == null) {
            parser.nextToken()
        }
        if (parser.getCurrentToken() !== JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = parser.getCurrentName()
            parser.nextToken()
            parseField(response, fieldName, parser)
            parser.skipChildren()
        }
        return response
    }

    override fun parseField(response: ValidateAcademyNameResponse, fieldName: String, parser: JsonParser) {
        if ("valid" == fieldName) {
            // Jackson coerces loosely here: true, a nonzero integer or the string "true" give
            // true, so {"valid":1} sets true. A null, a 0 or any other text falls back to false.
            response.valid = parser.getValueAsBoolean()
        }
    }

    override fun serialize(response: ValidateAcademyNameResponse, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }

        generator.writeBooleanField("valid", response.valid)

        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
