/*
 * Maps ResetPasswordRequest to and from JSON with Jackson's streaming parser and generator. parse
 * fills a default instance and changes email only when that key appears. serialize writes the
 * email field.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.request

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by its class name
class `ResetPasswordRequest$$JsonObjectMapper` : JsonMapper<ResetPasswordRequest>() {

    override fun parse(jsonParser: JsonParser): ResetPasswordRequest? {
        val instance = ResetPasswordRequest()

        // Moves a parser that has not been read yet onto its first token.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }

        // Input that is not an object is skipped and yields null.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Steps over a nested value, if any, so the loop resumes at the next key.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: ResetPasswordRequest, fieldName: String?, jsonParser: JsonParser) {
        if ("email" == fieldName) {
            // getValueAsString("") returns "" for a JSON null, an object or an array.
            instance.email = jsonParser.getValueAsString("")
        }
    }

    override fun serialize(`object`: ResetPasswordRequest, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        // With writeStartAndEnd false, only the email field is written, with no surrounding
        // braces.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (`object`.email != null) {
            jsonGenerator.writeStringField("email", `object`.email)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
