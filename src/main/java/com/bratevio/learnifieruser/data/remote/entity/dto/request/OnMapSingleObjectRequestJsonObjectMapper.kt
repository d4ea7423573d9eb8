/*
 * Reads and writes OnMapSingleObjectRequest as JSON with Jackson's streaming API. parse requires
 * an opening brace, then passes each key's value to parseField, which only acts on id. serialize
 * always writes id, even when it is 0.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.request

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by its class name
class `OnMapSingleObjectRequest$$JsonObjectMapper` : JsonMapper<OnMapSingleObjectRequest>() {

    override fun parse(jsonParser: JsonParser): OnMapSingleObjectRequest? {
        val instance = OnMapSingleObjectRequest()

        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }

        // A non-object input, such as an array, is skipped and gives null instead of an instance.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips any nested value so the loop resumes at the next key.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: OnMapSingleObjectRequest, fieldName: String?, jsonParser: JsonParser) {
        if ("id" == fieldName) {
            // valueAsInt gives 0 when the value cannot be read as an integer, and an absent id
            // also stays 0.
            instance.id = jsonParser.valueAsInt
        }
    }

    override fun serialize(`object`: OnMapSingleObjectRequest, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        jsonGenerator.writeNumberField("id", `object`.id)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
