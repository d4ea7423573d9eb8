/*
 * Reads and writes TokenBody as JSON with Jackson's streaming parser and generator. parse builds a
 * default instance and sets token through parseField when the key appears, ignoring other keys.
 * serialize writes the token field.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.request

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by its class name
class `TokenBody$$JsonObjectMapper` : JsonMapper<TokenBody>() {

    override fun parse(jsonParser: JsonParser): TokenBody? {
        val instance = TokenBody()

        // A parser with no current token is moved onto its first one.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }

        // Anything but an object is skipped and gives null.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips a nested value so the loop reaches the next key; for {"x":{"y":1},"token":"a"}
            // the inner object is passed over and token becomes "a".
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: TokenBody, fieldName: String?, jsonParser: JsonParser) {
        if ("token" == fieldName) {
            // getValueAsString("") returns "" for a JSON null or a non-scalar value.
            instance.token = jsonParser.getValueAsString("")
        }
    }

    override fun serialize(`object`: TokenBody, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (`object`.token != null) {
            jsonGenerator.writeStringField("token", `object`.token)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
