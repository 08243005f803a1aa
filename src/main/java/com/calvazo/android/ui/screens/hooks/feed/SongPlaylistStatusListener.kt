package com.calvazo.android.ui.screens.hooks.feed

/** Forwards a song's playlist status change to the feed as an event. */
class SongPlaylistStatusListener(
    private val listener: HooksFeedViewModel,
) : (identifiers.Id, Boolean) -> Unit {
    /**
     * Implements the function type so it can be passed wherever a (Id, Boolean) callback is
     * expected.
     */
    override fun invoke(songId: identifiers.Id, isInPlaylist: Boolean) {
        // Each change is dispatched as its own event; the listener keeps no state.
        listener.dispatch(
            HooksFeedEvent.SongPlaylistStatusChanged(
                songId = songId,
                isInAnyPlaylist = isInPlaylist,
            ),
        )
    }
}
