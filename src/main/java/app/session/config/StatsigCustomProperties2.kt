/*
 * Holds two untyped maps. toString prints the class name without its numeric suffix.
 */
package app.session.config

data class StatsigCustomProperties2(val custom: Map<*, *>, val customIds: Map<*, *>) {
    override fun toString() = "StatsigCustomProperties(custom=$custom, customIds=$customIds)"
}
