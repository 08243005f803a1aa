package song

import app.songlist.SongListData

/**
 * What the profile's song rows and its "more" sheet ask for (ProfileScreen handles Upgrade,
 * ReusePrompt, Edit, Remix and ShowMessage itself; the rest go to ProfileViewModel.onClipAction).
 */
sealed class ClipAction {
    /** Switches the profile between its songs and its playlists. */
    data object TogglePlaylists : ClipAction()
    data class Play(val clip: SongListData) : ClipAction()
    /** Picks the song the "more" sheet acts on. */
    data class Select(val clip: SongListData) : ClipAction()
    data object Upgrade : ClipAction()
    data class ReusePrompt(val clip: SongListData) : ClipAction()
    /** Opens the share-video editor for the song. */
    data class Edit(val clip: SongListData) : ClipAction()
    data class Remix(val clip: SongListData, val isCover: Boolean) : ClipAction()
    data class ShowMessage(val message: String) : ClipAction()
    /** The sheet was swiped away or tapped outside; the screen hides it and nothing else happens. */
    data object Dismiss : ClipAction()
}
