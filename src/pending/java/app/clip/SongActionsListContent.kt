/*
 * Fills a lazy list with a song's action rows, choosing which rows appear from ownership, the
 * preview flag, the public flag, the expanded flag and the downloads gate. Items are added in a
 * fixed order: the header and the options item appear for every song, and owner-only rows appear
 * only when viewModel.isOwnedByUser holds. Each composable gets only the scope, states and
 * callbacks it needs, all passed in at construction. Ownership is read from the view model's user
 * each time the list is built, so the rows can change once the user arrives.
 */
package app.clip

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.songlist.SongListData
import app.playback.SongStateFlow
import app.share.ActionListener
import app.hooks.LocalHookData
import kotlinx.coroutines.CoroutineScope

class SongActionsListContent(
    private val viewModel: SongActionsViewModel,
    private val song: SongListData,
    private val expanded: Boolean,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val onNavigate: SongStateFlow,
    private val downloadState: MutableState<Any?>,
    private val playlistState: MutableState<Any?>,
    private val clipState: MutableState<Any?>,
    private val removeState: MutableState<Any?>,
    private val uiState: MutableState<UiState>,
    private val actions: SongActionListener,
    private val onSelect: SongStateFlow,
    private val shareState: MutableState<Any?>,
    private val launcher: ActionListener,
    private val remixState: MutableState<Any?>,
    private val clip: LocalHookData,
    private val reactionState: MutableState<Any?>,
) : (LazyListScope) -> Unit {

    override fun invoke(p0: LazyListScope) {
        // Fields are copied into locals so that the item lambdas capture these values rather than
        // the instance.
        val lc = p0
        val song = song
        val viewModel = viewModel
        val uiState = uiState
        val scope = scope
        val onNavigate = onNavigate
        val downloadState = downloadState
        val actions = actions
        val playlistState = playlistState
        val clipState = clipState
        val clip = clip
        val removeState = removeState
        val launcher = launcher
        val shareState = shareState
        val remixState = remixState
        val onSelect = onSelect
        val expanded = expanded
        val reactionState = reactionState

        // The header always comes first, for every song, owned or not, preview or not.
        lc.item {
            SongActionsHeader(
                song = song,
                viewModel = viewModel,
                scope = scope,
                onNavigate = onNavigate,
                downloadState = downloadState,
                playlistState = playlistState,
            )
        }
        // Owners get the owner row and, unless the song is a preview, the grouped actions. Other
        // users get a single action item, which is also hidden for previews.
        if (viewModel.isOwnedByUser(song)) {
            lc.item {
                OwnerActionsRow(
                    viewModel = viewModel,
                    clipState = clipState,
                    removeState = removeState,
                )
            }
            if (!song.isPreview) {
                lc.item {
                    GroupedActionsSlot(
                        song = song,
                        uiState = uiState,
                        viewModel = viewModel,
                        scope = scope,
                        onNavigate = onNavigate,
                        actions = actions,
                        onSelect = onSelect,
                        shareState = shareState,
                    )
                }
            }
        } else if (!song.isPreview) {
            lc.item {
                ActionItemLambda(
                    scope = scope,
                    onNavigate = onNavigate,
                    actions = actions,
                    song = song,
                )
            }
        }

        // Download is offered only when the downloads gate is on and the user owns the song.
        val canShowDownload = uiState.value.isDownloadsGateEnabled && viewModel.isOwnedByUser(song)

        // For example, expanded true, not owned and not a preview shows this content with
        // canShowDownload false. A preview never shows it.
        if ((expanded || canShowDownload) && !song.isPreview) {
            lc.item {
                SongActionsContent(
                    canShowDownload = canShowDownload,
                    song = song,
                    uiState = uiState,
                    launcher = launcher,
                    expanded = expanded,
                    viewModel = viewModel,
                    scope = scope,
                    onNavigate = onNavigate,
                    actions = actions,
                    remixState = remixState,
                )
            }
        }
        // The visibility control shows only for the owner's public, non-preview song.
        if (viewModel.isOwnedByUser(song) && song.isPublic && !song.isPreview) {
            lc.item {
                SongVisibilityItem(
                    viewModel = viewModel,
                )
            }
        }
        if (viewModel.isOwnedByUser(song) && !song.isPreview) {
            lc.item {
                RemasterModelUpdate(
                    viewModel = viewModel,
                    song = song,
                    uiState = uiState,
                )
            }
        }
        // Options show for every song, preview or not.
        lc.item {
            SongOptionsLambda(
                viewModel = viewModel,
                song = song,
                scope = scope,
                onNavigate = onNavigate,
                clip = clip,
                actions = actions,
                reactionState = reactionState,
            )
        }
        // The last row is owner-only and, unlike the other owner rows, also shows for previews.
        if (viewModel.isOwnedByUser(song)) {
            lc.item {
                SongActionsContent2(
                    onNavigate = onNavigate,
                    viewModel = viewModel,
                    actions = actions,
                    scope = scope,
                    song = song,
                )
            }
        }
    }

}
