/*
 * Converts OnMapObjectsInBoundariesRequest to and from JSON with Jackson streaming. parse reads
 * each field of an object into the matching bound and keeps an explicit JSON null as null.
 * serialize writes a bound as a number field only when it is non-null. As a result, a bound that
 * is null is omitted on output and parses back as 0.0, the constructor default, not as null.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.request

class `OnMapObjectsInBoundariesRequest$$JsonObjectMapper` : com.bluelinelabs.logansquare.JsonMapper<com.bratevio.learnifieruser.data.remote.entity.dto.request.OnMapObjectsInBoundariesRequest>() {

    @Throws(java.io.IOException::class)
    override fun parse(jp: com.fasterxml.jackson.core.JsonParser): com.bratevio.learnifieruser.data.remote.entity.dto.request.OnMapObjectsInBoundariesRequest? {
        val instance = com.bratevio.learnifieruser.data.remote.entity.dto.request.OnMapObjectsInBoundariesRequest()
        // Advances onto the first token when the parser has not been started.
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        // Input that is not an object is skipped and returns null instead of an instance with 0.0
        // bounds.
        if (jp.currentToken != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            // Steps over nested structures so that the loop's next token is a field name or the
            // closing brace.
            jp.skipChildren()
        }
        return instance
    }

    @Throws(java.io.IOException::class)
    override fun parseField(instance: com.bratevio.learnifieruser.data.remote.entity.dto.request.OnMapObjectsInBoundariesRequest, fieldName: String?, jp: com.fasterxml.jackson.core.JsonParser) {
        if ("bottomLeft" == fieldName) {
            // An explicit null clears the bound. Any other value goes through valueAsDouble, so 12
            // becomes 12.0.
            instance.bottomLeft = if (jp.currentToken === com.fasterxml.jackson.core.JsonToken.VALUE_NULL) null else jp.valueAsDouble
        } else if ("bottomRight" == fieldName) {
            instance.bottomRight = if (jp.currentToken === com.fasterxml.jackson.core.JsonToken.VALUE_NULL) null else jp.valueAsDouble
        } else if ("topLeft" == fieldName) {
            instance.topLeft = if (jp.currentToken === com.fasterxml.jackson.core.JsonToken.VALUE_NULL) null else jp.valueAsDouble
        } else if ("topRight" == fieldName) {
            instance.topRight = if (jp.currentToken === com.fasterxml.jackson.core.JsonToken.VALUE_NULL) null else jp.valueAsDouble
        }
    }

    @Throws(java.io.IOException::class)
    override fun serialize(
        obj: com.bratevio.learnifieruser.data.remote.entity.dto.request.OnMapObjectsInBoundariesRequest,
        jsonGenerator: com.fasterxml.jackson.core.JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        // When writeStartAndEnd is false, the bounds are added to an object the caller has already
        // opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (obj.bottomLeft != null) {
            // The null check above makes the !! assertion hold. Fields are written in the order
            // bottomLeft, bottomRight, topLeft, topRight.
            jsonGenerator.writeNumberField("bottomLeft", obj.bottomLeft!!)
        }
        if (obj.bottomRight != null) {
            jsonGenerator.writeNumberField("bottomRight", obj.bottomRight!!)
        }
        if (obj.topLeft != null) {
            jsonGenerator.writeNumberField("topLeft", obj.topLeft!!)
        }
        if (obj.topRight != null) {
            jsonGenerator.writeNumberField("topRight", obj.topRight!!)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
