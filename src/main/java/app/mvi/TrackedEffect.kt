/*
 * Base for effects that carry analytics fields. Only screen is required, and
 * keepEffectForAnalytics defaults to true.
 */
package app.mvi

abstract class TrackedEffect(
    open val trackingName: String? = null,
    open val screen: String,
    open val elementType: String? = null,
    open val elementId: String? = null,
    open val metadata: Map<String, String>? = null
) {
    open val keepEffectForAnalytics: Boolean = true
}
