package app.playlist2

import uistate.BooleanStateSource

internal suspend fun resetPlaylistEffect(stateHolder: BooleanStateSource) {
    // Suspends until the state holder's await returns.
    stateHolder.await()
}
