/*
 * Defines the sealed set of actions that the hook clip player sheet dispatches to its controller,
 * each tagged with the HookClipPlayer screen through TrackedEvent. Most are data-free objects;
 * only Seek, StartShare and NavigateToProfile carry a value for the handler.
 */
package com.calvazo.android.ui.screens.hooks.clip

import app.mvi.TrackedEvent
import app.share.SharePlatform2
import ui.model2.UserHandle

/**
 * What the user does in the player sheet of a hook's song.
 */
sealed class HookClipPlayerEvent : TrackedEvent(screen = "HookClipPlayer") {
    /**
     * The sheet sends this from a LaunchedEffect keyed on the clip id, so it fires once per clip.
     */
    data object StartPlayback : HookClipPlayerEvent()

    data object PlayPause : HookClipPlayerEvent()

    /**
     * A position as a fraction of the song, 0 to 1.
     */
    data class Seek(val percentage: Float) : HookClipPlayerEvent()

    data object ScrubForward : HookClipPlayerEvent()

    data object ScrubBackward : HookClipPlayerEvent()

    data object ToggleLike : HookClipPlayerEvent()

    data object ShowComments : HookClipPlayerEvent()

    data object ShowShare : HookClipPlayerEvent()

    data object ShowSongActions : HookClipPlayerEvent()

    data object ShowRemixSelectionSheet : HookClipPlayerEvent()

    data class StartShare(val platform: SharePlatform2) : HookClipPlayerEvent()

    data class NavigateToProfile(val userHandle: UserHandle) : HookClipPlayerEvent()

    data object OnCloseBottomSheetRequested : HookClipPlayerEvent()

    /**
     * Sent from the sheet's ON_RESUME and ON_PAUSE lifecycle effects.
     */
    data object OnResume : HookClipPlayerEvent()

    data object OnPause : HookClipPlayerEvent()
}
