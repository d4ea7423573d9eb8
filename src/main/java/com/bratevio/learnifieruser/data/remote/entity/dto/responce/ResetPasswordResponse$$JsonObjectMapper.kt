/*
 * Maps a ResetPasswordResponse to and from JSON with a streaming parser. parse walks one object
 * token by token and hands each field to parseField, which keeps only "status". serialize writes
 * the same field back, optionally wrapped in its own braces.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.responce

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `ResetPasswordResponse$$JsonObjectMapper` : JsonMapper<ResetPasswordResponse>() {
    override fun parse(parser: JsonParser): ResetPasswordResponse? {
        val response = ResetPasswordResponse()
        if (parser.currentToken == null) {
            parser.nextToken()
        }
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        // Each pass reads a field name, steps onto its value and lets parseField read it.
        // skipChildren then moves past any nested object or array, so unknown or complex fields
        // are ignored without breaking the loop.
        while (parser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = parser.currentName
            parser.nextToken()
            parseField(response, fieldName, parser)
            parser.skipChildren()
        }
        return response
    }

    override fun parseField(response: ResetPasswordResponse, fieldName: String, parser: JsonParser) {
        if ("status" == fieldName) {
            response.status = parser.getValueAsString("")
        }
    }

    override fun serialize(response: ResetPasswordResponse, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }

        if (response.status != null) {
            generator.writeStringField("status", response.status)
        }

        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
