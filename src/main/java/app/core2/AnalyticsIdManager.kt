package app.core2

import kotlinx.coroutines.flow.StateFlow

/** The ids analytics events carry: the device's anonymous analytics id and the server's session id. */
interface AnalyticsIdManager {
    val analyticsIdFlow: StateFlow<String?>
    val sessionIdFlow: StateFlow<String?>
}
