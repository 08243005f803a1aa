/*
 * Provides three building blocks for workspace screens. The first is a now-playing bar that reads
 * its state from the PlayerViewModel's media manager. The second is a project picker sheet with
 * search, paging and an optional create dialog. The third is a pull-to-refresh wrapper. The picker
 * keeps only the query text and the draft name of a new project in local state, and leaves the
 * project list, the loading flags and the paging to its caller.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.player3.PlayerViewModel
import com.calvazo.android.R
import kotlinx.collections.immutable.ImmutableList
import project.model.Project

/**
 * The song playing now, under a screen's content: tapping it opens the player ([onClick]), the
 * play button pauses or resumes it, the menu opens the song's options ([onMenuClick]) and the
 * options button the player's ([onOptionsClick]). Nothing shows while no song is loaded.
 */
@Composable
fun BottomMediaPlayer(onClick: () -> Unit, onMenuClick: () -> Unit, onOptionsClick: () -> Unit) {
    // hiltViewModel returns the instance scoped to the current ViewModelStoreOwner, so the bar
    // shares the player view model with other composables under the same owner.
    val player = hiltViewModel<PlayerViewModel>().mediaManager
    val state by player.state.collectAsState()
    // The index and the queue must agree before anything is drawn. A null index, or one past the
    // end, returns early: index 3 in a queue of three gives null from getOrNull, so the bar shows
    // nothing.
    val clip = state.nowPlayingClipIndex?.let { state.localClipDataQueue.getOrNull(it) } ?: return
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the width the buttons leave free. A null title shows as
        // empty text.
        Text(clip.title.orEmpty(), modifier = Modifier.weight(1f))
        // Flips playWhenReady against the current isPlaying. While playing it sets false, which
        // pauses; otherwise it sets true, which resumes.
        TextButton(onClick = { player.setPlayWhenReady(!state.isPlaying) }) {
            Text(stringResource(if (state.isPlaying) R.string.player_pause else R.string.player_play))
        }
        TextButton(onClick = onMenuClick) { Text(stringResource(R.string.song_options)) }
        TextButton(onClick = onOptionsClick) { Text(stringResource(R.string.player_options)) }
    }
}

/**
 * The user's projects to pick one from, with a search field ([onQueryChanged]) and paging
 * ([onLoadMore] when the last one shows). [selectedProjectId] is marked; [onCreateProject] takes a
 * new project's name.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProjectsBottomSheet(
    projects: ImmutableList<Project>,
    onProjectSelected: (Project) -> Unit,
    selectedProjectId: String?,
    onQueryChanged: (String) -> Unit,
    onLoadMore: () -> Unit,
    loading: Boolean,
    loadingMore: Boolean,
    onDismiss: () -> Unit,
    sheetState: SheetState,
    onCreateProject: ((String) -> Any?)? = null,
) {
    // The query is kept locally and sent to onQueryChanged on every keystroke, so any debouncing
    // belongs to the caller.
    val query = remember { mutableStateOf("") }
    // The name of a project being created (its dialog shows while this is set).
    val newProjectName = remember { mutableStateOf<String?>(null) }
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(Modifier.navigationBarsPadding()) {
            OutlinedTextField(
                value = query.value,
                onValueChange = { query.value = it; onQueryChanged(it) },
                label = { Text(stringResource(R.string.workspaces_search_projects)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            )
            if (onCreateProject != null) {
                // Setting an empty string rather than null opens the create dialog with an empty
                // field.
                TextButton(onClick = { newProjectName.value = "" }) { Text(stringResource(R.string.workspaces_new_project)) }
            }
            // While loading is true, the spinner replaces the whole list. loadingMore instead
            // keeps the list and adds a spinner item at its end.
            if (loading) {
                Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            } else {
                LazyColumn {
                    // Each row shows the project's name and clip count, plus a check mark when its
                    // id equals selectedProjectId. Tapping a row reports the project and then
                    // calls onDismiss, so every pick closes the sheet.
                    items(projects) { project ->
                        ListItem(
                            headlineContent = { Text(project.name) },
                            supportingContent = { Text(stringResource(R.string.workspaces_song_count, project.clipCount)) },
                            trailingContent = { if (project.id == selectedProjectId) Text("✓") },
                            modifier = Modifier.clickable { onProjectSelected(project); onDismiss() },
                        )
                        // items composes no rows for an empty list, so last() is never called on
                        // an empty one. The loadingMore check keeps a page that is already loading
                        // from being requested again.
                        if (project == projects.last() && !loadingMore) onLoadMore()
                    }
                    if (loadingMore) item { CircularProgressIndicator(Modifier.padding(16.dp)) }
                }
            }
        }
    }
    // The view model creates and selects the project, then its Exit effect closes this sheet.
    newProjectName.value?.let { name ->
        AlertDialog(
            onDismissRequest = { newProjectName.value = null },
            title = { Text(stringResource(R.string.workspaces_new_project)) },
            text = {
                OutlinedTextField(
                    value = name,
                    onValueChange = { newProjectName.value = it },
                    label = { Text(stringResource(R.string.workspaces_project_name)) },
                    singleLine = true,
                )
            },
            confirmButton = {
                TextButton(onClick = { onCreateProject?.invoke(name.trim()); newProjectName.value = null }, enabled = name.isNotBlank()) {
                    // Confirming sends the trimmed name, and only when it is not blank. It then
                    // clears newProjectName, which closes the dialog. Cancel and a tap outside
                    // also clear it without creating anything.
                    Text(stringResource(R.string.workspaces_create_project))
                }
            },
            dismissButton = { TextButton(onClick = { newProjectName.value = null }) { Text(stringResource(R.string.cancel)) } },
        )
    }
}

/** [content] that reloads on a pull down ([onRefresh]) and shows [isRefreshing]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RefreshableContent(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier,
    indicatorModifier: Modifier?,
    enabled: Boolean,
    content: @Composable () -> Unit,
) {
    // PullToRefreshBox calls onRefresh when the user pulls down and shows its indicator while
    // isRefreshing is true. The caller must flip isRefreshing for progress to appear and
    // disappear.
    PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = onRefresh, modifier = modifier) { content() }
}
