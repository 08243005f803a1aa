/*
 * For each clip update, finds the first song with the matching id in the current library list and
 * dispatches an update only if its remix flag differs.
 */
package app.library

import app.clips.ClipUpdate
import app.search.SongStateUpdate
import app.songlist.SongListData
import com.calvazo.android.ui.screens.home.library.LibraryScreenState
import com.calvazo.android.ui.screens.home.library.LibraryViewModel

/** Updates the matching song in the library when its remix permission changed. */
class UpdateSongStateCoroutine(val model: LibraryViewModel) : suspend (ClipUpdate) -> Unit {
  override suspend fun invoke(update: ClipUpdate) {
    // The store state must be a LibraryScreenState, otherwise the cast throws.
    val song: SongListData? =
      (model.store.state.value as LibraryScreenState).mySongsList
        .firstOrNull { it.id == update.clipId }
    if (song == null) return
    if (song.canRemix == update.canRemix) return
    model.dispatch(SongStateUpdate(song, update, 1))
  }
}
