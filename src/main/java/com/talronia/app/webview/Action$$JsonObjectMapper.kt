/*
 * Converts Action to and from JSON with Jackson's streaming API: parse walks one object and hands
 * each value to parseField, and serialize writes back only the non-null properties.
 */
package com.talronia.app.webview

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by its class name
class `Action$$JsonObjectMapper` : JsonMapper<Action>() {

    override fun parse(jsonParser: JsonParser): Action? {
        val instance = Action()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // A top-level array or scalar is skipped whole and gives null, not an empty Action.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips a nested object or array value, such as one under a name parseField does not
            // list, so the loop resumes at the next field name.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: Action, fieldName: String?, jsonParser: JsonParser) {
        // Needed for enabled and unread, since valueAsBoolean and valueAsInt would turn JSON null
        // into false or 0; the string fields get null from getValueAsString(null).
        val isNull = jsonParser.currentToken == JsonToken.VALUE_NULL
        when (fieldName) {
            "button" -> instance.button = jsonParser.getValueAsString(null)
            "enabled" -> instance.enabled = if (isNull) null else jsonParser.valueAsBoolean
            "type" -> instance.type = jsonParser.getValueAsString(null)
            "link" -> instance.link = jsonParser.getValueAsString(null)
            "event" -> instance.event = jsonParser.getValueAsString(null)
            "unread" -> instance.unread = if (isNull) null else jsonParser.valueAsInt
        }
    }

    /**
     * With writeStartAndEnd false, only the fields are written, into an object the caller has
     * already opened.
     */
    override fun serialize(`object`: Action, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        `object`.button?.let { jsonGenerator.writeStringField("button", it) }
        `object`.enabled?.let { jsonGenerator.writeBooleanField("enabled", it) }
        `object`.type?.let { jsonGenerator.writeStringField("type", it) }
        `object`.link?.let { jsonGenerator.writeStringField("link", it) }
        `object`.event?.let { jsonGenerator.writeStringField("event", it) }
        `object`.unread?.let { jsonGenerator.writeNumberField("unread", it) }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
