/*
 * Converts LoginRequest to and from JSON through Jackson streaming. parse checks for an object and
 * feeds each of its fields to parseField. serialize writes device before email.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.request

class `LoginRequest$$JsonObjectMapper` : com.bluelinelabs.logansquare.JsonMapper<com.bratevio.learnifieruser.data.remote.entity.dto.request.LoginRequest>() {

    @Throws(java.io.IOException::class)
    override fun parse(jp: com.fasterxml.jackson.core.JsonParser): com.bratevio.learnifieruser.data.remote.entity.dto.request.LoginRequest? {
        val instance = com.bratevio.learnifieruser.data.remote.entity.dto.request.LoginRequest()
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        // Input that is not an object returns null rather than a half-filled instance.
        if (jp.currentToken != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            // Skips a nested value so that an unexpected object under any key does not derail the
            // field loop.
            jp.skipChildren()
        }
        return instance
    }

    @Throws(java.io.IOException::class)
    override fun parseField(instance: com.bratevio.learnifieruser.data.remote.entity.dto.request.LoginRequest, fieldName: String?, jp: com.fasterxml.jackson.core.JsonParser) {
        if ("device" == fieldName) {
            // getValueAsString keeps the current device when the value is null or an object or
            // array, so {"device":null} leaves "android".
            instance.device = jp.getValueAsString(instance.device)
        } else if ("email" == fieldName) {
            // A null or non-scalar email becomes the empty string. Numbers and booleans come
            // through as their text, so 42 gives "42".
            instance.email = jp.getValueAsString("")
        }
    }

    @Throws(java.io.IOException::class)
    override fun serialize(
        obj: com.bratevio.learnifieruser.data.remote.entity.dto.request.LoginRequest,
        jsonGenerator: com.fasterxml.jackson.core.JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (obj.device != null) {
            jsonGenerator.writeStringField("device", obj.device)
        }
        if (obj.email != null) {
            jsonGenerator.writeStringField("email", obj.email)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
