/*
 * Reads and writes ErrorHolder as JSON with Jackson's streaming parser and generator, acting as
 * its LoganSquare mapper. parse walks an object field by field and hands each value to parseField.
 * serialize writes only the fields that are non-null.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto

class `ErrorHolder$$JsonObjectMapper` : com.bluelinelabs.logansquare.JsonMapper<com.bratevio.learnifieruser.data.remote.entity.dto.ErrorHolder>() {

    @Throws(java.io.IOException::class)
    override fun parse(jp: com.fasterxml.jackson.core.JsonParser): com.bratevio.learnifieruser.data.remote.entity.dto.ErrorHolder? {
        val instance = com.bratevio.learnifieruser.data.remote.entity.dto.ErrorHolder()
        // A parser that has not been started has no current token, so it is advanced once to reach
        // the opening brace.
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        // Any input that is not an object is skipped whole and yields null, for example a
        // top-level array or string.
        if (jp.currentToken != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            // Moves past an object or array value, whether its key is known or not, so that the
            // next nextToken lands on a field name.
            jp.skipChildren()
        }
        return instance
    }

    @Throws(java.io.IOException::class)
    override fun parseField(instance: com.bratevio.learnifieruser.data.remote.entity.dto.ErrorHolder, fieldName: String?, jp: com.fasterxml.jackson.core.JsonParser) {
        if ("code" == fieldName) {
            instance.code = jp.getValueAsString(null)
        } else if ("message" == fieldName) {
            instance.message = jp.getValueAsString(null)
        }
    }

    @Throws(java.io.IOException::class)
    override fun serialize(
        obj: com.bratevio.learnifieruser.data.remote.entity.dto.ErrorHolder,
        jsonGenerator: com.fasterxml.jackson.core.JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (obj.code != null) {
            jsonGenerator.writeStringField("code", obj.code)
        }
        if (obj.message != null) {
            jsonGenerator.writeStringField("message", obj.message)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
