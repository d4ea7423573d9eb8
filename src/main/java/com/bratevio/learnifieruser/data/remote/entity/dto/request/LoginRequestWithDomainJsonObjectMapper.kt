/*
 * Reads and writes LoginRequestWithDomain as JSON with Jackson streaming. parse checks for an
 * opening object, loops over its fields into parseField and returns the filled instance. serialize
 * emits device, domain and email in that order.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.request

class `LoginRequestWithDomain$$JsonObjectMapper` : com.bluelinelabs.logansquare.JsonMapper<com.bratevio.learnifieruser.data.remote.entity.dto.request.LoginRequestWithDomain>() {

    @Throws(java.io.IOException::class)
    override fun parse(jp: com.fasterxml.jackson.core.JsonParser): com.bratevio.learnifieruser.data.remote.entity.dto.request.LoginRequestWithDomain? {
        val instance = com.bratevio.learnifieruser.data.remote.entity.dto.request.LoginRequestWithDomain()
        // Advances only when no token has been read yet, so a parser that already sits on the
        // object is used as is.
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        if (jp.currentToken != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            // Moves from the field name onto its value before parseField reads it.
            jp.nextToken()
            parseField(instance, fieldName, jp)
            jp.skipChildren()
        }
        return instance
    }

    @Throws(java.io.IOException::class)
    override fun parseField(instance: com.bratevio.learnifieruser.data.remote.entity.dto.request.LoginRequestWithDomain, fieldName: String?, jp: com.fasterxml.jackson.core.JsonParser) {
        if ("device" == fieldName) {
            // A null or structured device value keeps the current one, which starts as "android".
            instance.device = jp.getValueAsString(instance.device)
        } else if ("domain" == fieldName) {
            // For domain and email, a null or structured value falls back to the same empty
            // default the constructor uses.
            instance.domain = jp.getValueAsString("")
        } else if ("email" == fieldName) {
            instance.email = jp.getValueAsString("")
        }
    }

    @Throws(java.io.IOException::class)
    override fun serialize(
        obj: com.bratevio.learnifieruser.data.remote.entity.dto.request.LoginRequestWithDomain,
        jsonGenerator: com.fasterxml.jackson.core.JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        // When writeStartAndEnd is false, the fields go into an object the caller has already
        // opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (obj.device != null) {
            jsonGenerator.writeStringField("device", obj.device)
        }
        if (obj.domain != null) {
            jsonGenerator.writeStringField("domain", obj.domain)
        }
        if (obj.email != null) {
            jsonGenerator.writeStringField("email", obj.email)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
