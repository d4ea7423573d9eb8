/*
 * Converts OnMapObject to and from a JSON object with numeric keys id, latitude and longitude.
 * parse checks for an object and sends each key's value token to parseField, which ignores unknown
 * keys. serialize writes only the properties that are not null, wrapped in braces when
 * writeStartAndEnd is true.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.responce

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `OnMapObject$$JsonObjectMapper` : JsonMapper<OnMapObject>() {

    override fun parse(jsonParser: JsonParser): OnMapObject? {
        val instance = OnMapObject()
        if (jsonParser.currentToken == null) jsonParser.nextToken()
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: OnMapObject, fieldName: String?, jsonParser: JsonParser) {
        if ("id" == fieldName) {
            // A JSON null is stored as null instead of keeping the default 0. Any other token goes
            // through valueAsInt, so "7" becomes 7, 3.9 becomes 3, and text that is not a number
            // becomes 0.
            instance.id =
                if (jsonParser.currentToken == JsonToken.VALUE_NULL) null else jsonParser.valueAsInt
        } else if ("latitude" == fieldName) {
            // Same rule for doubles: a JSON null gives null, and text that is not a number gives
            // 0.0.
            instance.latitude =
                if (jsonParser.currentToken == JsonToken.VALUE_NULL) null else jsonParser.valueAsDouble
        } else if ("longitude" == fieldName) {
            instance.longitude =
                if (jsonParser.currentToken == JsonToken.VALUE_NULL) null else jsonParser.valueAsDouble
        }
    }

    override fun serialize(
        `object`: OnMapObject,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // A null property is left out, so a JSON null read in comes back out as a missing key.
        `object`.id?.let { jsonGenerator.writeNumberField("id", it) }
        `object`.latitude?.let { jsonGenerator.writeNumberField("latitude", it) }
        `object`.longitude?.let { jsonGenerator.writeNumberField("longitude", it) }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
