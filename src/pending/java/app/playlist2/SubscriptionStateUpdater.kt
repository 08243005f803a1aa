/*
 * Recomputes the canUnlock flag on one of three screen states from an optional subscription.
 * caseId 0 targets the playlist state, 1 targets the library state and any other value targets the
 * profile state.
 */
package app.playlist2

import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse
import com.calvazo.android.ui.screens.home.library.LibraryScreenState
import com.calvazo.android.ui.screens.home.profile.ProfileScreenState
import com.calvazo.android.ui.screens.playlist.PlaylistScreenState
import kotlin.jvm.functions.Function1

class SubscriptionStateUpdater(
    @JvmField val subscription: SubscriptionInfoResponse?,
    @JvmField val caseId: Int,
) : Function1<Any?, Any?> {
    override fun invoke(state: Any?): Any? = when (caseId) {
        0 -> {
            val uiState = state as PlaylistScreenState
            // canUnlock is true when there is no subscription or the subscription is inactive;
            // only an active subscription gives false.
            uiState.copy(
                canUnlock = !(subscription != null && subscription.isActive)
            )
        }
        1 -> {
            val uiState = state as LibraryScreenState
            uiState.copy(
                canUnlock = !(subscription != null && subscription.isActive)
            )
        }
        else -> {
            val uiState = state as ProfileScreenState
            uiState.copy(
                canUnlock = !(subscription != null && subscription.isActive)
            )
        }
    }
}
