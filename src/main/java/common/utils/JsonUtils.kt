/*
 * Converts objects to JSON text and back through one mapper that all callers share through the
 * single instance. Passing null to fromJson returns null without parsing. Mapper errors on
 * malformed text reach the caller, and toJson(null) gives the text null.
 */
package common.utils

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * The app's one Jackson mapper. Unknown keys are skipped on read, so older or newer JSON still loads.
 */
class JsonUtils private constructor() {

    private val mapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    companion object {
        private val instance = JsonUtils()

        @JvmStatic
        fun getInstance(): JsonUtils = instance
    }

    fun toJson(o: Any?): String = mapper.writeValueAsString(o)

    fun <T> fromJson(json: String?, type: TypeReference<T>): T? =
        if (json == null) null else mapper.readValue(json, type)
}
