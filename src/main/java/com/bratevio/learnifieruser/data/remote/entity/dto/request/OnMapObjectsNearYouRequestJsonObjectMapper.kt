/*
 * Converts OnMapObjectsNearYouRequest to and from JSON with Jackson's streaming parser and
 * generator. parse starts from a default instance, walks the object's keys and hands each value to
 * parseField. serialize writes the fields back, leaving out a null coordinate but always writing
 * radius.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.request

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by its class name
class `OnMapObjectsNearYouRequest$$JsonObjectMapper` : JsonMapper<OnMapObjectsNearYouRequest>() {

    override fun parse(jsonParser: JsonParser): OnMapObjectsNearYouRequest? {
        val instance = OnMapObjectsNearYouRequest()

        // A parser that has not been read yet has no current token, so it is moved to the first
        // one.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }

        // Input that is not an object, such as an array or a bare number, is skipped whole and
        // yields null.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Steps over a nested object or array value so the next nextToken lands on a key or
            // the closing brace.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: OnMapObjectsNearYouRequest, fieldName: String?, jsonParser: JsonParser) {
        if ("latitude" == fieldName) {
            // For {"latitude":null,"radius":5} the result is latitude null, longitude left at 0.0
            // and radius 5.
            instance.latitude = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.valueAsDouble else null
        } else if ("longitude" == fieldName) {
            instance.longitude = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.valueAsDouble else null
        } else if ("radius" == fieldName) {
            instance.radius = jsonParser.valueAsInt
        }
    }

    override fun serialize(`object`: OnMapObjectsNearYouRequest, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (`object`.latitude != null) {
            jsonGenerator.writeNumberField("latitude", `object`.latitude!!)
        }
        if (`object`.longitude != null) {
            jsonGenerator.writeNumberField("longitude", `object`.longitude!!)
        }
        jsonGenerator.writeNumberField("radius", `object`.radius)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
