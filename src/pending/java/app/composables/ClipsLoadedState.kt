/*
 * Loaded UI state that holds follow-list profiles; toString prints it as Loaded(clips=...).
 */
package app.composables

import app.follow.FollowListProfiles

public data class ClipsLoadedState(val clips: FollowListProfiles) : ClipsUiState {
    public override fun toString(): String {
        return "Loaded(clips=" + this.clips + ")"
    }
}
