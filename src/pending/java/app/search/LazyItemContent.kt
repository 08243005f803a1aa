/*
 * Renders one row or pager page from a single composable class whose five fields mean different
 * things for each kind. items holds the backing data, while onClick, onAction and extra hold
 * callbacks, a view model, a selected name or a state, and each is cast only where it is used. A
 * caller builds an instance with either constructor, and the lazy list or pager then invokes it
 * with its item scope and the index to draw. Each branch reads its entry, derives display strings,
 * wraps callbacks in remembered actions keyed on their inputs, and emits the row or screen.
 */
package app.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.capture.CameraControls
import app.capture.CaptureViewModel
import app.common.AppHelpers
import app.common.parseSegment
import app.compose.content.SongRow
import app.layout.constraints.ActionWrapper
import app.songlist.Clip
import app.songlist.SongListData
import app.songlist.toSongListData
import app.theme.AppTheme
import app.ui.common2.AppUtils
import app.ui.compose.ChipSelector
import project.model.Project
import app.ui.rows.ListRowModel
import com.calvazo.android.R
import com.calvazo.android.ui.screens.create.text.CreateTextComposables
import com.calvazo.android.ui.screens.create.text.CreateTextViewModel
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchSongClickAction
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchSongOverflowAction
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchViewModel
import com.calvazo.android.ui.screens.home.workspaces.SongClickAction
import com.calvazo.android.ui.screens.home.workspaces.SongOverflowMenuOpenAction

// Item content of several lazy lists (and the pages of a pager for kind 4), chosen by [kind].
class LazyItemContent : @Composable (Any, Int) -> Unit {

    /**
     * Selects the branch of invoke. 0 and the else branch draw song rows, 1 draws clips by status,
     * 2 draws generic icon rows, 3 draws project picker entries and 4 draws one of two pager
     * pages. Any value outside 0 to 4 falls to the else branch.
     */
    @JvmField
    val kind: Int

    /**
     * Backing data whose type depends on kind. For kinds 0 to 3 and the else branch it is a list
     * indexed by the item index. For kind 4 it is a nullable String passed to the text page as its
     * draft.
     */
    @JvmField
    val items: Any?

    @JvmField
    val onClick: Any?

    @JvmField
    val onAction: Any?

    @JvmField
    val extra: Any?

    constructor(items: Any?, onClick: Any?, onAction: Function<*>?, extra: Any?, kind: Int) {
        this.kind = kind
        this.items = items
        this.onClick = onClick
        this.onAction = onAction
        this.extra = extra
    }

    /**
     * Takes onAction before onClick, the reverse of the first constructor, and narrows items to a
     * List. Each argument still lands in the field of the same name.
     */
    constructor(items: List<*>?, onAction: Any?, onClick: Function1<*, *>?, extra: Any?, kind: Int) {
        this.kind = kind
        this.items = items
        this.onAction = onAction
        this.onClick = onClick
        this.extra = extra
    }

    /**
     * The unchecked casts assume the instance was built with the types its kind expects. A
     * mismatch throws ClassCastException during composition.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: Any, index: Int) {
        when (kind) {
            0 -> {
                val list = items as List<SongListData>
                val song = list[index]
                // A null title and an empty title both fall back to the default title string
                // resource.
                val title = song.title?.takeIf { it.isNotEmpty() } ?: stringResource(R.string.song_default_title)
                // Counts stay null when the song has none, and are otherwise turned into short
                // display text by formatCompactCount.
                val plays = song.playCount?.let { AppUtils.formatCompactCount(it) }
                val likes = song.upvoteCount?.let { AppUtils.formatCompactCount(it) }
                val handle = song.handle
                val badge = song.modelBadge?.let { parseSegment(it) }
                val clickHandler = onClick as (SongListData) -> Unit
                // Keying remember on the handler and the song makes a new runner when either
                // changes, so a row reused for another index does not keep the old song.
                val actionRunner = remember(clickHandler, song) { ActionRunnable(clickHandler, song, 0) }
                val menuHandler = onAction as (SongListData) -> Unit
                val menuRunner = remember(menuHandler, song) { ActionRunnable(menuHandler, song, 1) }
                val secondaryHandler = extra as (SongListData) -> Unit
                // Here the song is passed before the handler, unlike the two runners above. The
                // three runners are built with the trailing numbers 0, 1 and 2.
                val secondaryRunner = remember(song, secondaryHandler) { ActionRunnable(song, secondaryHandler, 2) }
                // Rows in this branch are passed isPublic as true, and showActions follows
                // canRemix.
                SongRow(
                    songId = song.id,
                    title = title,
                    artistName = song.modelName,
                    modelBadge = badge,
                    playCount = plays,
                    likeCount = likes,
                    handle = handle,
                    actionClick = actionRunner,
                    actionMenuClick = menuRunner,
                    onSecondaryAction = secondaryRunner,
                    isPublic = true,
                    showActions = song.canRemix,
                )
                // A divider is emitted after every row in this branch, the last one included.
                HorizontalDivider(thickness = 1.dp, color = AppTheme.colors.borderDefault)
            }

            1 -> {
                val list = items as List<Clip>
                val clip = list[index]
                // The clip status decides what is drawn. Complete or streaming clips get a full
                // song row, and queued or submitted clips get a chip placeholder. Any other
                // status, null included, draws nothing for that index.
                when (clip.status) {
                    "complete", "streaming" -> {
                        // If the clip cannot be converted, the composable returns early and this
                        // index renders empty.
                        val songData = clip.toSongListData() ?: return
                        val title = songData.title?.takeIf { it.isNotEmpty() }
                            ?: stringResource(R.string.song_default_title)
                        // Unlike kind 0, a missing model name here shows the untitled string
                        // instead of passing null.
                        val artistName = songData.modelName ?: stringResource(R.string.text_untitled)
                        val plays = songData.playCount?.let { AppUtils.formatCompactCount(it) }
                        val likes = songData.upvoteCount?.let { AppUtils.formatCompactCount(it) }
                        val badge = songData.modelBadge?.let { parseSegment(it) }
                        val showActions = songData.canRemix
                        val openSong = onClick as (SongListData) -> Unit
                        val actionClick = remember(openSong, songData) { SongClickAction(openSong, songData) }
                        val openMenu = onAction as () -> Unit
                        // The overflow action is built from the open callback, the song and the
                        // menu opener, so all three are remember keys.
                        val actionMenuClick = remember(openSong, songData, openMenu) {
                            SongOverflowMenuOpenAction(openSong, songData, openMenu)
                        }
                        SongRow(
                            songId = songData.id,
                            title = title,
                            artistName = artistName,
                            modelBadge = badge,
                            playCount = plays,
                            likeCount = likes,
                            showActions = showActions,
                            actionClick = actionClick,
                            actionMenuClick = actionMenuClick,
                            actionClick2 = extra as () -> Unit,
                        )
                    }

                    "queued", "submitted" -> {
                        // Pending clips show a padded ChipSelector, given null, in place of a song
                        // row.
                        Row(modifier = Modifier.padding(horizontal = 16.dp)) {
                            ChipSelector(null)
                        }
                    }

                    else -> Unit
                }
            }

            // For generic rows, the row model comes from a composable mapper stored in onAction,
            // and extra is a list used to find the last row.
            2 -> {
                val list = items as List<Any?>
                val item = list[index]
                // key ties remembered state to the item value rather than its position, so after a
                // reorder each click lambda stays with its own item.
                key(item) {
                    val model = (onAction as @Composable (Any?) -> ListRowModel)(item)
                    val selectItem = onClick as (Any?) -> Unit
                    // The lambda captures the item and is rebuilt whenever the item or the handler
                    // changes.
                    val rowClick = remember(selectItem, item) { { selectItem(item) } }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 56.dp)
                            .clickable(onClick = rowClick)
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(model.icon, contentDescription = null, modifier = Modifier.size(24.dp))
                        // Weight 1 gives the text column the width left after the 24 dp icon and
                        // the 10 dp gap.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(model.title, style = AppTheme.typography.bodyMedium)
                            val subtitle = model.subtitle
                            if (subtitle != null) {
                                Text(
                                    subtitle,
                                    color = AppTheme.colors.textSecondary,
                                    style = AppTheme.typography.bodyMedium,
                                )
                            }
                        }
                    }
                    // Compares the index with the last index of extra, not of items. For a
                    // three-element list, indices 0 and 1 get a divider and index 2 does not.
                    if (index != (extra as List<Any?>).lastIndex) {
                        HorizontalDivider()
                    }
                }
            }

            3 -> {
                val list = items as ArrayList<Project>
                val project = list[index]
                val projectName = project.name
                // onAction holds the currently selected project name, or null when none is
                // selected.
                val selectedName = onAction as String?
                val selected = if (selectedName == null) false else selectedName == projectName
                val selectProject = onClick as (Project) -> Unit
                val onSelected = extra as () -> Unit
                // The wrapper is remembered on the project and both callbacks, so it is rebuilt if
                // any of them changes.
                val selectRunner = remember(selectProject, project, onSelected) {
                    ActionWrapper(1, selectProject, project, onSelected)
                }
                // The scope argument must be a LazyItemScope, because animateItem is defined on
                // it. It animates the entry when the list adds, removes or moves it.
                AppHelpers.ProjectPickerSheet(
                    project,
                    selected,
                    selectRunner,
                    with(scope as LazyItemScope) { Modifier.animateItem() },
                )
            }

            // Index 0 is the text creation page and index 1 is the capture page. Any other index
            // renders nothing. onClick is shared by both pages.
            4 -> {
                val onPageAction = onClick as () -> Unit
                when (index) {
                    0 -> {
                        // Each page obtains its own view model type through Hilt.
                        val viewModel = hiltViewModel<CreateTextViewModel>()
                        // The one-argument lambda ignores its argument and calls onPageAction,
                        // adapting the no-argument callback to onSelect.
                        val select = remember(onPageAction) { { _: Any? -> onPageAction() } }
                        val dismissHandler = onAction as () -> Unit
                        val dismiss = remember(dismissHandler) { { dismissHandler() } }
                        CreateTextComposables.CreateTextScreen(
                            viewModel = viewModel,
                            initialDraftText = items as String?,
                            onSelect = select,
                            onDismiss = dismiss,
                        )
                    }

                    1 -> {
                        val viewModel = hiltViewModel<CaptureViewModel>()
                        val start = remember(onPageAction) { { _: Any? -> onPageAction() } }
                        // The capture page takes its finish callback from extra, while start is
                        // adapted from onClick the same way as on the text page.
                        val finishHandler = extra as () -> Unit
                        val end = remember(finishHandler) { { finishHandler() } }
                        CameraControls(viewModel, start, end)
                    }
                }
            }

            else -> {
                // For library search rows, onClick carries the search view model itself, and extra
                // holds a MutableState that is handed to the overflow action.
                val list = items as List<SongListData>
                val song = list[index]
                val title = song.title?.takeIf { it.isNotEmpty() } ?: stringResource(R.string.song_default_title)
                val artistName = song.modelName ?: stringResource(R.string.text_untitled)
                val plays = song.playCount?.let { AppUtils.formatCompactCount(it) }
                val likes = song.upvoteCount?.let { AppUtils.formatCompactCount(it) }
                val badge = song.modelBadge?.let { parseSegment(it) }
                val showActions = song.canRemix
                val viewModel = onClick as LibrarySearchViewModel
                // Both actions are keyed on the view model and the song, so they are rebuilt when
                // the row shows a different song.
                val actionClick = remember(viewModel, song) { LibrarySearchSongClickAction(viewModel, song) }
                val actionMenuClick = remember(viewModel, song) {
                    LibrarySearchSongOverflowAction(viewModel, song, extra as MutableState<*>)
                }
                val secondaryHandler = onAction as () -> Unit
                // Remembered only on the handler, because this callback does not take the song.
                val actionClick2 = remember(secondaryHandler) { { secondaryHandler() } }
                SongRow(
                    songId = song.id,
                    title = title,
                    artistName = artistName,
                    modelBadge = badge,
                    playCount = plays,
                    likeCount = likes,
                    showActions = showActions,
                    actionClick = actionClick,
                    actionMenuClick = actionMenuClick,
                    actionClick2 = actionClick2,
                )
                // As in kind 0, every search row is followed by a divider, the last row included.
                HorizontalDivider(thickness = 1.dp, color = AppTheme.colors.borderDefault)
            }
        }
    }
}
