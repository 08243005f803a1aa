/*
 * Search sort direction whose toString gives the lowercase value; companion helpers convert to and
 * from strings and return null when nothing matches.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
enum class SearchOrderEnum(val value: String) {
    asc("asc"),
    desc("desc");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Any input that is not this enum, even a matching string, encodes to null.
         */
        public fun encode(data: Any?): String? {
            if (data is SearchOrderEnum) {
                return data.toString()
            } else {
                return null
            }
        }

        // Matches the constant itself or its name, ignoring case
        public fun decode(data: Any?): SearchOrderEnum? {
            if (data == null) {
                return null
            }
            // Both sides are lowercased, so "DESC" decodes to desc; inputs that are not strings
            // are compared through their toString.
            val s = data.toString().lowercase()
            for (v in values()) {
                if (data === v) {
                    return v
                }
                if (s == v.toString().lowercase()) {
                    return v
                }
            }
            return null
        }
    }
}
