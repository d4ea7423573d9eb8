// Stand-in for converter-logansquare (com.github.aurae.retrofit2), which no registry serves: a
// Retrofit converter factory that hands @JsonObject types to LoganSquare, both ways.
package com.github.aurae.retrofit2

import com.bluelinelabs.logansquare.LoganSquare
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class LoganSquareConverterFactory private constructor() : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        val clazz = jsonObjectClass(type) ?: return null
        return Converter<ResponseBody, Any> { body -> body.use { LoganSquare.parse(it.byteStream(), clazz) } }
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>,
                                      methodAnnotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? {
        jsonObjectClass(type) ?: return null
        return Converter<Any, RequestBody> { value -> RequestBody.create(JSON, LoganSquare.serialize(value)) }
    }

    // @JsonObject is not kept at run time, so a type counts when LoganSquare finds its mapper.
    private fun jsonObjectClass(type: Type): Class<*>? =
        (type as? Class<*>)?.takeIf { LoganSquare.supports(it) }

    companion object {
        private val JSON = MediaType.parse("application/json; charset=UTF-8")

        @JvmStatic
        fun create(): LoganSquareConverterFactory = LoganSquareConverterFactory()
    }
}
