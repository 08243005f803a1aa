/*
 * Tracks whether Cast can be used and whether a session is connected, and publishes this in
 * stateFlow. The constructor fetches the shared CastContext and registers a listener that rereads
 * the current session on every cast state change. If getting the context throws, the exception is
 * reported to Crashlytics and Cast is marked unavailable.
 */
package app.playback

import android.content.Context
import androidx.media3.common.Player
import app.player.PlayerHolder
import com.google.android.gms.cast.framework.CastContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class CastPlayerHolder(
    context: Context,
    private val sharedPlayer: PlayerHolder,
) {
    val stateFlow = MutableStateFlow(CastSessionState())

    var castContext: CastContext? = null

    /**
     * The player that commands go to while casting. No remote player is built (media3's cast module
     * is not in the build), so playback stays on the local player.
     */
    val castPlayer: Player? = null

    init {
        try {
            castContext = CastContext.getSharedInstance(context)
            // The listener is registered only once castContext is set. Each cast state change
            // replaces isConnected and deviceName, and clears isConnecting and showDialog.
            castContext?.addCastStateListener { refreshCastState() }
            stateFlow.update { it.copy(isAvailable = castContext != null) }
        } catch (e: Exception) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
            stateFlow.update { it.copy(isAvailable = false) }
        }
    }

    /**
     * Reads the session when called, so with no context or no session it reports disconnected with
     * a null device name.
     */
    fun refreshCastState() {
        val session = castContext?.sessionManager?.currentCastSession
        stateFlow.update {
            it.copy(
                isConnected = session?.isConnected == true,
                isConnecting = false,
                deviceName = session?.castDevice?.friendlyName,
                showDialog = false,
            )
        }
    }

    fun setPlayerListener(listener: Player.Listener) {
        castPlayer?.addListener(listener)
    }
}
