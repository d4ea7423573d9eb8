/*
 * Converts RealmResponseItem to and from a JSON object with the string keys domain and name. parse
 * checks for an object and hands each key to parseField, which ignores keys it does not know.
 * serialize writes both keys, adding braces only when writeStartAndEnd is true, which lets
 * RealmsResponse's mapper call it for each array element.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.responce

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `RealmResponseItem$$JsonObjectMapper` : JsonMapper<RealmResponseItem>() {
    override fun parse(jsonParser: JsonParser): RealmResponseItem? {
        val instance = RealmResponseItem()
        if (jsonParser.currentToken == null) jsonParser.nextToken()
        // Any value that is not an object gives null, and the caller adds that null to its list as
        // it stands.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // skipChildren steps over a nested value left unread under an unknown key, so the loop
            // stays aligned on keys.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: RealmResponseItem, fieldName: String?, jsonParser: JsonParser) {
        if ("domain" == fieldName) {
            // A JSON null, or an object or array value, becomes an empty string because of the
            // default passed here.
            instance.domain = jsonParser.getValueAsString("")
        } else if ("name" == fieldName) {
            instance.name = jsonParser.getValueAsString("")
        }
    }

    override fun serialize(
        `object`: RealmResponseItem,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (`object`.domain != null) {
            jsonGenerator.writeStringField("domain", `object`.domain)
        }
        if (`object`.name != null) {
            jsonGenerator.writeStringField("name", `object`.name)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
