// Stand-in for the Statsig Android SDK's config values (com.statsig:android-sdk), which the registry
// does not serve: typed reads from a map, falling back to the given default.
package com.statsig.androidsdk

class DynamicConfig(val name: String, val value: Map<String, Any>) {
    fun getString(key: String, default: String?): String? = value[key] as? String ?: default

    fun getBoolean(key: String, default: Boolean): Boolean = value[key] as? Boolean ?: default

    fun getArray(key: String, default: Array<*>?): Array<*>? =
        (value[key] as? List<*>)?.toTypedArray() ?: value[key] as? Array<*> ?: default

    @Suppress("UNCHECKED_CAST")
    fun getDictionary(key: String, default: Map<String, Any>?): Map<String, Any>? =
        value[key] as? Map<String, Any> ?: default
}
