/*
 * Base for events that carry analytics fields. Only screen is required, and elementId is set by
 * overriding rather than through the constructor.
 */
package app.mvi

abstract class TrackedEvent(
    open val trackingName: String? = null,
    open val method: String? = null,
    open val screen: String,
    open val keepEventForAnalytics: Boolean = true,
    open val elementType: String? = null,
    open val metadata: Map<String, String>? = null
){
    open val elementId: String? = null
}
