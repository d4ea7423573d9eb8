/*
 * Maps a TokenResponse to and from JSON. parse steps through one object and passes each field to
 * parseField, which fills "token" and "url" and ignores all others. serialize writes back
 * whichever of the two is non-null.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.responce

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `TokenResponse$$JsonObjectMapper` : JsonMapper<TokenResponse>() {
    override fun parse(parser: JsonParser): TokenResponse? {
        val response = TokenResponse()
        if (parser.currentToken == null) {
            parser.nextToken()
        }
        // Anything other than an object, such as a JSON null or an array, is skipped whole and
        // yields null instead of an empty response.
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = parser.currentName
            parser.nextToken()
            parseField(response, fieldName, parser)
            parser.skipChildren()
        }
        return response
    }

    override fun parseField(response: TokenResponse, fieldName: String, parser: JsonParser) {
        if ("token" == fieldName) {
            // With a null default, a JSON null or a non-scalar value leaves token null, while url
            // falls back to an empty string.
            response.token = parser.getValueAsString(null)
        }
        else if ("url" == fieldName) {
            response.url = parser.getValueAsString("")
        }
    }

    override fun serialize(response: TokenResponse, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }

        if (response.token != null) {
            generator.writeStringField("token", response.token)
        }

        if (response.url != null) {
            generator.writeStringField("url", response.url)
        }

        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
