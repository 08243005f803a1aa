package tracking

import app.analytics.AnalyticsManager

/** Tracks a plain named event of a screen, with no element or metadata. */
fun AnalyticsManager.logEvent(name: String, screen: String) =
    trackEvent(name = name, screen = screen, method = null, elementType = null, elementId = null, metadata = null)
