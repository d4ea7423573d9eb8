/*
 * Maps ValidateAcademyNameRequest to and from JSON with Jackson's streaming parser and generator.
 * parse fills a default instance and sets domain through parseField when that key appears.
 * serialize writes domain, with braces only when writeStartAndEnd is true.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.request

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by its class name
class `ValidateAcademyNameRequest$$JsonObjectMapper` : JsonMapper<ValidateAcademyNameRequest>() {

    override fun parse(jsonParser: JsonParser): ValidateAcademyNameRequest? {
        val instance = ValidateAcademyNameRequest()

        // A parser not yet read has no current token, so it is moved to the first one.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }

        // Input that is not an object is skipped whole and returns null.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips any nested value so nextToken next returns a key or the closing brace.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: ValidateAcademyNameRequest, fieldName: String?, jsonParser: JsonParser) {
        if ("domain" == fieldName) {
            // getValueAsString("") returns "" instead of text when the value is JSON null or
            // structured.
            instance.domain = jsonParser.getValueAsString("")
        }
    }

    override fun serialize(`object`: ValidateAcademyNameRequest, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        // With writeStartAndEnd false, only the domain field is emitted.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (`object`.domain != null) {
            jsonGenerator.writeStringField("domain", `object`.domain)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
