/*
 * Converts ListOnMapObjects to and from JSON by using OnMapObject's mapper for each array element.
 * parse checks that the stream is at an object, then walks its keys. parseField builds the list
 * only when the value is an array. serialize writes the list back as an array, writing each
 * element with braces of its own.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.responce

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `ListOnMapObjects$$JsonObjectMapper` : JsonMapper<ListOnMapObjects>() {
    companion object {
        /**
         * The element mapper is looked up once through LoganSquare and shared by every instance of
         * this mapper.
         */
        private val onMapObjectMapper: JsonMapper<OnMapObject> =
            LoganSquare.mapperFor(OnMapObject::class.java)
    }
    override fun parse(jsonParser: JsonParser): ListOnMapObjects? {
        val instance = ListOnMapObjects()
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

    override fun parseField(instance: ListOnMapObjects, fieldName: String?, jsonParser: JsonParser) {
        if ("onMapObjects" == fieldName) {
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val values = ArrayList<OnMapObject>()
                // Each nextToken moves onto an element's opening brace, and the element mapper
                // reads up to that element's closing brace, so the loop ends at the array's
                // closing bracket; for example, [{"id":1},{"id":2}] gives a list of two.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    values.add(onMapObjectMapper.parse(jsonParser))
                }
                instance.onMapObjects = values
            } else {
                // A JSON null, or any other value that is not an array, sets the list to null
                // rather than to an empty list.
                instance.onMapObjects = null
            }
        }
    }

    override fun serialize(
        `object`: ListOnMapObjects,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // A null list writes no onMapObjects key at all, while an empty list writes [].
        if (`object`.onMapObjects != null) {
            jsonGenerator.writeFieldName("onMapObjects")
            jsonGenerator.writeStartArray()
            for (value in `object`.onMapObjects!!) {
                if (value != null) {
                    onMapObjectMapper.serialize(value, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
