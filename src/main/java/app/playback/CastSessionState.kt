/*
 * Immutable snapshot of Cast availability, connection progress, device name and dialog visibility.
 */
package app.playback

data class CastSessionState(
    val isAvailable: Boolean = false,
    val isConnected: Boolean = false,
    val isConnecting: Boolean = false,
    val deviceName: String? = null,
    val showDialog: Boolean = false,
)
