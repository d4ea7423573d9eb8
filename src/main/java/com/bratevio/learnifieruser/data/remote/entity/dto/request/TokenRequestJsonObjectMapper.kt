/*
 * Converts TokenRequest to and from JSON with Jackson's streaming API. parse reads one object key
 * by key, and parseField matches each key against the five field names, so a field whose key is
 * missing keeps its empty default. serialize writes the five string fields, wrapped in braces only
 * when writeStartAndEnd is true.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.request

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by its class name
class `TokenRequest$$JsonObjectMapper` : JsonMapper<TokenRequest>() {

    override fun parse(jsonParser: JsonParser): TokenRequest? {
        val instance = TokenRequest()

        // Advances to the first token when the parser has not been read yet.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }

        // Non-object input is skipped and yields null.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Steps over a nested value so the loop resumes at the next key; unknown keys fall
            // through parseField and are passed over here.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: TokenRequest, fieldName: String?, jsonParser: JsonParser) {
        // getValueAsString("") turns a JSON null, object or array into "", so each field stays a
        // non-null string.
        if ("deviceName" == fieldName) {
            instance.deviceName = jsonParser.getValueAsString("")
        } else if ("deviceType" == fieldName) {
            instance.deviceType = jsonParser.getValueAsString("")
        } else if ("domain" == fieldName) {
            instance.domain = jsonParser.getValueAsString("")
        } else if ("email" == fieldName) {
            instance.email = jsonParser.getValueAsString("")
        } else if ("password" == fieldName) {
            instance.password = jsonParser.getValueAsString("")
        }
    }

    override fun serialize(`object`: TokenRequest, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Keys are written in the order deviceName, deviceType, domain, email, password, which is
        // not the constructor order.
        if (`object`.deviceName != null) {
            jsonGenerator.writeStringField("deviceName", `object`.deviceName)
        }
        if (`object`.deviceType != null) {
            jsonGenerator.writeStringField("deviceType", `object`.deviceType)
        }
        if (`object`.domain != null) {
            jsonGenerator.writeStringField("domain", `object`.domain)
        }
        if (`object`.email != null) {
            jsonGenerator.writeStringField("email", `object`.email)
        }
        if (`object`.password != null) {
            jsonGenerator.writeStringField("password", `object`.password)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
