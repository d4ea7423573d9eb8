/*
 * Converts RealmsResponse to and from JSON, and uses RealmResponseItem's mapper for each entry of
 * the realms array. parse checks that the stream is at an object. It then moves through the keys,
 * hands each value token to parseField and skips what is left of that value, so unknown keys leave
 * the defaults in place. parseField reads six string keys with an empty-string default and builds
 * the realms list from an array. serialize writes the same keys in alphabetical order, with braces
 * only when writeStartAndEnd is true.
 */
package com.bratevio.learnifieruser.data.remote.entity.dto.responce

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `RealmsResponse$$JsonObjectMapper` : JsonMapper<RealmsResponse>() {
    companion object {
        /**
         * The entry mapper is looked up once through LoganSquare and shared by every instance of
         * this mapper.
         */
        private val realmResponseItemMapper: JsonMapper<RealmResponseItem> =
            LoganSquare.mapperFor(RealmResponseItem::class.java)
    }


    override fun parse(jsonParser: JsonParser): RealmsResponse? {
        val instance = RealmsResponse()
        if (jsonParser.currentToken == null) jsonParser.nextToken()
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            // After this step the parser sits on the value, which is what parseField and its
            // getValueAsString calls expect.
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: RealmsResponse, fieldName: String?, jsonParser: JsonParser) {
        if ("domain" == fieldName) {
            instance.domain = jsonParser.getValueAsString("")
        } else if ("email" == fieldName) {
            instance.email = jsonParser.getValueAsString("")
        } else if ("known" == fieldName) {
            instance.known = jsonParser.getValueAsString("")
        } else if ("realms" == fieldName) {
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val arr = ArrayList<RealmResponseItem>()
                // Each element's mapper reads from an opening brace to its closing brace, so the
                // loop stops at the closing bracket; [{"domain":"a","name":"b"}] gives a list of
                // one.
                while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                    arr.add(realmResponseItemMapper.parse(jsonParser))
                }
                instance.realms = arr
            } else {
                // realms is non-null; a missing array becomes an empty list
                instance.realms = emptyList()
            }
        } else if ("reason" == fieldName) {
            // A JSON null, or an object or array value, under any of these string keys becomes an
            // empty string.
            instance.reason = jsonParser.getValueAsString("")
        } else if ("type" == fieldName) {
            instance.type = jsonParser.getValueAsString("")
        } else if ("url" == fieldName) {
            instance.url = jsonParser.getValueAsString("")
        }
    }

    override fun serialize(`object`: RealmsResponse, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (`object`.domain != null) {
            jsonGenerator.writeStringField("domain", `object`.domain)
        }
        if (`object`.email != null) {
            jsonGenerator.writeStringField("email", `object`.email)
        }
        if (`object`.known != null) {
            jsonGenerator.writeStringField("known", `object`.known)
        }
        // An empty realms list still writes "realms":[], because the list is never null here.
        if (`object`.realms != null) {
            jsonGenerator.writeFieldName("realms")
            jsonGenerator.writeStartArray()
            for (realmResponseItem in `object`.realms) {
                if (realmResponseItem != null) {
                    realmResponseItemMapper.serialize(realmResponseItem, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (`object`.reason != null) {
            jsonGenerator.writeStringField("reason", `object`.reason)
        }
        if (`object`.type != null) {
            jsonGenerator.writeStringField("type", `object`.type)
        }
        if (`object`.url != null) {
            jsonGenerator.writeStringField("url", `object`.url)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
