package app.playback

import android.content.Context
import app.player.PlayerHolder
import com.google.android.gms.cast.framework.CastContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class CastPlayerHolder(
    context: Context,
    private val sharedPlayer: PlayerHolder,
) {
    val _state = MutableStateFlow(CastSessionState())

    private var castContext: CastContext? = null

    init {
        try {
            // getSharedInstance can throw on devices without Cast support, so the catch below
            // leaves the state unavailable instead of crashing.
            castContext = CastContext.getSharedInstance(context)
            castContext?.addCastStateListener { refreshCastState() }
            _state.update { it.copy(isAvailable = castContext != null) }
        } catch (e: Exception) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
            _state.update { it.copy(isAvailable = false) }
        }
    }

    /**
     * A state change clears isConnecting and showDialog, so any pending connect attempt or open
     * dialog is treated as settled.
     */
    fun refreshCastState() {
        val session = castContext?.sessionManager?.currentCastSession
        _state.update {
            it.copy(
                isConnected = session?.isConnected == true,
                isConnecting = false,
                deviceName = session?.castDevice?.friendlyName,
                showDialog = false,
            )
        }
    }
}
