/*
 * Converts ExternalSSOLoginResponse to and from a flat JSON object of three string keys. parse
 * starts from an empty instance and checks that the stream sits on an object. It then passes each
 * key and its value token to parseField, which fills the matching property and ignores any other
 * key. serialize writes the same keys, and adds the surrounding braces only when writeStartAndEnd
 * is true.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.responce

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `ExternalSSOLoginResponse$$JsonObjectMapper` : JsonMapper<ExternalSSOLoginResponse>() {

    override fun parse(jsonParser: JsonParser): ExternalSSOLoginResponse? {
        val instance = ExternalSSOLoginResponse()
        // A parser that has read nothing yet has no current token, so one step moves it onto the
        // first token of the value.
        if (jsonParser.currentToken == null) jsonParser.nextToken()
        // Any value that is not an object, such as an array or a bare string, is skipped whole and
        // gives null.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // skipChildren moves past a nested object or array that parseField did not read, so
            // the next nextToken lands on the following key.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: ExternalSSOLoginResponse, fieldName: String?, jsonParser: JsonParser) {
        if ("created" == fieldName) {
            // The empty-string default turns a JSON null, or an object or array value, into an
            // empty string, so the property stays non-null.
            instance.created = jsonParser.getValueAsString("")
        } else if ("exchangeId" == fieldName) {
            instance.exchangeId = jsonParser.getValueAsString("")
        } else if ("status" == fieldName) {
            instance.status = jsonParser.getValueAsString("")
        }
    }

    override fun serialize(
        `object`: ExternalSSOLoginResponse,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        if (`object`.created != null) {
            jsonGenerator.writeStringField("created", `object`.created)
        }

        if (`object`.exchangeId != null) {
            jsonGenerator.writeStringField("exchangeId", `object`.exchangeId)
        }

        if (`object`.status != null) {
            jsonGenerator.writeStringField("status", `object`.status)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
