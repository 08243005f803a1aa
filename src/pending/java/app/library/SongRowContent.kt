/*
 * Renders one item of a lazy song list for either the library or the profile screen, chosen by
 * which constructor built it. Each constructor stores a variant tag and keeps the screen state and
 * extra value typed as Any, and invoke casts them back by that tag, so the pairing fixed at
 * construction must hold. The library variant skips songs whose status is neither complete nor
 * streaming, while the profile variant renders every song followed by a divider.
 */
package app.library

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.badges.toModelBadge
import app.compose.content.SongRow
import app.format.formatCount
import app.material.HorizontalLine
import app.res.localizedString
import app.songlist.SongListData
import app.theme.AppTheme
import com.calvazo.android.ui.screens.home.library.LibraryScreenState
import com.calvazo.android.ui.screens.home.library.LibrarySongClickAction
import com.calvazo.android.ui.screens.home.library.LibrarySongOverflowAction
import com.calvazo.android.ui.screens.home.profile.ProfileScreenState
import com.calvazo.android.ui.screens.home.profile.SongClickAction
import com.calvazo.android.ui.screens.home.profile.SongOverflowOpenAction

/**
 * Composable lambda for SongRow items. Variant 0 renders library rows, variant 1 renders
 * profile rows followed by a divider.
 */
class SongRowContent : @Composable (LazyItemScope, Int) -> Unit {
  /**
   * 0 for library rows, 1 for profile rows; set only by the constructor and decides every cast in
   * invoke.
   */
  val variant: Int
  val songs: List<SongListData>
  /**
   * A LibraryScreenState when variant is 0, a ProfileScreenState when it is 1.
   */
  val screenState: Any
  val onSongClick: (SongListData) -> Unit
  val onSongAction: () -> Unit

  /** Overflow visibility state for library rows, overflow callback for profile rows. */
  val extra: Any

  constructor(
    songs: List<SongListData>,
    screenState: LibraryScreenState,
    onSongClick: (SongListData) -> Unit,
    onSongAction: () -> Unit,
    extra: MutableState<Boolean>,
  ) {
    variant = 0
    this.songs = songs
    this.screenState = screenState
    this.onSongClick = onSongClick
    this.onSongAction = onSongAction
    this.extra = extra
  }

  constructor(
    songs: List<SongListData>,
    screenState: ProfileScreenState,
    onSongClick: (SongListData) -> Unit,
    extra: (SongListData) -> Unit,
    onSongAction: () -> Unit,
  ) {
    variant = 1
    this.songs = songs
    this.screenState = screenState
    this.onSongClick = onSongClick
    this.extra = extra
    this.onSongAction = onSongAction
  }

  @Composable
  override fun invoke(scope: LazyItemScope, index: Int) {
    // Any variant other than 0 takes the profile branch.
    when (variant) {
      0 -> {
        // The index must lie within songs, or the lookup throws IndexOutOfBoundsException.
        val song = songs[index]
        // Only finished or streaming songs get a row.
        if (song.status == "complete" || song.status == "streaming") {
          // Null and empty titles both fall back to the same localized string, so a title of ""
          // shows that fallback text.
          val title = song.title?.takeIf { it.isNotEmpty() } ?: localizedString(2131887218)
          SongRow(
            imageUrl = song.displayImageUrl,
            title = title,
            subtitle = song.tags ?: localizedString(2131886898),
            playCount = song.playCount?.let { formatCount(it) },
            modelBadge = song.modelBadge?.let { toModelBadge(it) },
            remixTask = song.remixTask,
            onClick = remember(onSongClick, song) { LibrarySongClickAction(onSongClick, song) },
            onMoreClick = remember(onSongClick, song) {
              // The cast holds because the library constructor only accepts a
              // MutableState<Boolean> for extra.
              LibrarySongOverflowAction(onSongClick, song, extra as MutableState<Boolean>)
            },
            isDraft = song.isDraft(),
            isFreePlan = (screenState as LibraryScreenState).isFreeUser == true,
            onSongAction = onSongAction,
          )
        }
      }
      else -> {
        // Same bounds rule as the library branch; no status filter applies here.
        val song = songs[index]
        val title = song.title?.takeIf { it.isNotEmpty() } ?: localizedString(2131887218)
        SongRow(
          imageUrl = song.displayImageUrl,
          title = title,
          subtitle = song.tags ?: localizedString(2131886898),
          playCount = song.playCount?.let { formatCount(it) },
          likeCount = song.likeCount?.let { formatCount(it) },
          modelBadge = song.modelBadge?.let { toModelBadge(it) },
          onClick = remember(onSongClick, song) { SongClickAction(onSongClick, song) },
          onMoreClick = remember(onSongClick, song, extra) {
            // Extra is also a remember key here, so a new overflow callback rebuilds the action;
            // the cast relies on the profile constructor.
            SongOverflowOpenAction(onSongClick, song, extra as (SongListData) -> Unit)
          },
          isDraft = song.isDraft(),
          isFreePlan = (screenState as ProfileScreenState).isFreeUser == true,
          onSongAction = onSongAction,
        )
        // Drawn after every profile row, including the last one; library rows get no divider.
        HorizontalLine(thickness = 1, color = AppTheme.colors.divider)
      }
    }
  }
}
