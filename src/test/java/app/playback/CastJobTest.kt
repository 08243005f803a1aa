package app.playback

import app.player.PlayerHolder
import app.player.SimplePlayerProvider
import app.start.AppTestRunner
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class CastJobTest {
    @Test
    fun castStateFollowsTheSessionAndSettlesPendingConnects() {
        val context = RuntimeEnvironment.getApplication()
        val holder = CastPlayerHolder(context, PlayerHolder(SimplePlayerProvider(context)))
        // This host has no Cast framework to start (androidx.mediarouter is not served, and the
        // Cast module is part of a device's Play services): casting is unavailable, nothing connected.
        assertEquals(CastSessionState(isAvailable = false), holder.stateFlow.value)

        // A connect attempt and its dialog are settled by the next session state.
        holder.stateFlow.update { it.copy(isConnecting = true, showDialog = true) }
        holder.refreshCastState()
        assertEquals(CastSessionState(), holder.stateFlow.value)
    }
}
