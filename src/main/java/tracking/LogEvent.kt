package tracking

import app.analytics.AnalyticsManager

/** Tracks a plain named event of a screen, with no element or metadata. */
fun AnalyticsManager.logEvent(name: String, screen: String) =
    trackEvent(name = name, screen = screen, method = null, elementType = null, elementId = null, metadata = null)

/** Tracks a named event of a screen with its parameters as a JSON object. */
fun logEvent(analyticsManager: AnalyticsManager, name: String, screen: String, paramsJson: String? = null) =
    analyticsManager.trackEvent(name = name, screen = screen, method = null, elementType = null, elementId = null, metadata = paramsJson)
