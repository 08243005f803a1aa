package com.calvazo.android.ui.screens.home.workspaces

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.audio.create.CreateTask
import app.playback.MediaPlayerState
import app.songlist.Clip
import app.workspaces.ui.FilterItem
import com.calvazo.android.R
import com.calvazo.android.ui.screens.create.CreatePromptForm
import com.calvazo.android.ui.screens.create.text.CreateTextViewModel
import identifiers.Id
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import sheet.CollapsibleSheetState

// The parts WorkspacesScreenKt calls that have no body in the first commit, written from the
// arguments it passes them.

/** The song the player has loaded now, if any. */
val MediaPlayerState.currentClip: Clip?
    get() = nowPlayingClipIndex?.let { localClipDataQueue.getOrNull(it) }

/** Back, the selected project (tap to pick another) and search. */
@Composable
fun WorkspacesTopBar(
    state: WorkspacesScreenState,
    onProjectClick: () -> Unit,
    onBackClick: () -> Unit,
    onSearchClick: () -> Unit,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onBackClick) { Text(stringResource(R.string.workspaces_back)) }
        TextButton(onClick = onProjectClick, modifier = Modifier.weight(1f)) {
            Text(state.selectedProject?.name ?: stringResource(R.string.workspaces_pick_project))
        }
        TextButton(onClick = onSearchClick) { Text(stringResource(R.string.workspaces_search)) }
    }
}

/** Opens the filters sheet. */
@Composable
fun FilterButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(stringResource(R.string.workspaces_filters)) }
}

/** One filter; selected filters are drawn selected, a tap toggles it. */
@Composable
fun FilterChipItem(filter: FilterItem, onClick: () -> Unit) {
    FilterChip(selected = filter.isSelected, onClick = onClick, label = { Text(filter.name) })
}

/** One song of the project: tap plays it, the menu opens its options. */
@Composable
fun SongListItem(clip: Clip, onClick: () -> Unit, onOverflowClick: () -> Unit, onUpgradeClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(clip.title ?: stringResource(R.string.song_default_title)) },
        supportingContent = { Text(clip.displayTags.orEmpty()) },
        trailingContent = { TextButton(onClick = onOverflowClick) { Text(stringResource(R.string.song_options)) } },
        modifier = Modifier.clickable(onClick = onClick),
    )
}

/** The collapsed create sheet: what the form holds so far; a tap expands it. */
@Composable
fun CreateSheetHeader(createTextViewModel: CreateTextViewModel, onClick: () -> Unit) {
    val state by createTextViewModel.state.collectAsStateWithLifecycle()
    val summary = if (state.isCustom) state.styleInput else state.songDescriptionInput
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(stringResource(R.string.workspaces_create_song))
        if (summary.isNotBlank()) Text(summary, maxLines = 1)
    }
}

/** The song filters: a tap toggles one, "Clear" unselects all. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FiltersBottomSheet(
    filters: ImmutableList<FilterItem>,
    onFilterToggled: (FilterItem) -> Unit,
    onClearFilters: () -> Unit,
    onDismiss: () -> Unit,
    sheetState: SheetState,
) {
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(Modifier.navigationBarsPadding()) {
            TextButton(onClick = onClearFilters) { Text(stringResource(R.string.workspaces_clear_filters)) }
            LazyColumn {
                items(filters) { filter ->
                    ListItem(
                        headlineContent = { Text(filter.name) },
                        trailingContent = { if (filter.isSelected) Text("✓") },
                        modifier = Modifier.clickable { onFilterToggled(filter) },
                    )
                }
            }
        }
    }
}

/**
 * A song's cover or extend from its actions sheet (WorkspacesScreenActions.onSongTaskRequested):
 * as the use-as-prompt handleStarterPrompt, with the song as the form's remix clip.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun handleStarterPrompt(
    scope: CoroutineScope,
    createTextViewModel: CreateTextViewModel,
    sheetState: SheetState,
    collapsibleSheetState: CollapsibleSheetState,
    showSheet: MutableState<Boolean>,
    clipId: Id,
    task: CreateTask,
) = handleStarterPrompt(scope, createTextViewModel, sheetState, collapsibleSheetState, showSheet, CreatePromptForm(remixClipId = clipId.value, task = task))
