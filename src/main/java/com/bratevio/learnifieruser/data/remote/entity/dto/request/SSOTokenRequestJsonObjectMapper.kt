/*
 * Converts SSOTokenRequest to and from JSON through Jackson's streaming API. parse walks the
 * top-level keys of an object, and parseField sets exchangeId when that key appears. serialize
 * writes exchangeId, wrapped in braces only when writeStartAndEnd is true.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.request

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by its class name
class `SSOTokenRequest$$JsonObjectMapper` : JsonMapper<SSOTokenRequest>() {

    override fun parse(jsonParser: JsonParser): SSOTokenRequest? {
        val instance = SSOTokenRequest()

        // Advances to the first token when reading has not started.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }

        // A non-object value, such as a string or array, is skipped and null is returned.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Steps over a nested value left after parseField so the next token read is a key or
            // the closing brace.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: SSOTokenRequest, fieldName: String?, jsonParser: JsonParser) {
        if ("exchangeId" == fieldName) {
            // The "" default means getValueAsString gives "" for non-text values such as JSON
            // null.
            instance.exchangeId = jsonParser.getValueAsString("")
        }
    }

    override fun serialize(`object`: SSOTokenRequest, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (`object`.exchangeId != null) {
            jsonGenerator.writeStringField("exchangeId", `object`.exchangeId)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
