package app.core2

import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds a random anonymous id for this install's process and the session id the API last sent
 * back (the "session-id" response header).
 */
class AnalyticsIdManagerImpl : AnalyticsIdManager {
    val anonymousIdState = MutableStateFlow<String?>(UUID.randomUUID().toString())
    private val sessionIdState = MutableStateFlow<String?>(null)

    override val analyticsIdFlow: StateFlow<String?> get() = anonymousIdState
    override val sessionIdFlow: StateFlow<String?> get() = sessionIdState

    fun setSessionId(sessionId: String) {
        sessionIdState.value = sessionId
    }
}
