/*
 * Builds the body of the add-to-playlist sheet from the current state and hands it to
 * AddToPlaylistBottomSheetContent. It reads the loading flags, the content and the playlist map
 * from state, and creates three callbacks that are cached in the composer. The toggle callback
 * sends TogglePlaylist with the playlist and logEvent to viewModel, the load-more callback sends
 * LoadMore, and the create callback sets intent to true. Each callback is rebuilt only when the
 * values it is keyed on change, so the child gets the same instances across recompositions.
 */
package com.calvazo.android.ui.bottom_sheets.playlists

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import app.hooks.LocalHookData

class AddToPlaylistSheetContent(
    val state: AddToPlaylistBottomSheetState,
    val dismissBottomSheet: () -> Unit,
    val logEvent: LocalHookData?,
    val viewModel: AddToPlaylistBottomSheetViewModel,
    val intent: MutableState<Boolean>
) : Function3<ColumnScope, Composer, Int, Unit>
{

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When the changed flags pass this test and the composer is skipping, the whole body is
        // skipped and the earlier output stays.
        if((changed and 0x11) == 16 && composer.skipping)
        composer.skipToGroupEnd()
        else
        {
            // The state fields are read into locals once per composition, so the child call below
            // gets one consistent set of values.
            val tmpState = state
            val loading = tmpState.loading
            val loadingMore = tmpState.loadingMore
            val content = tmpState.content
            val playlistHasClipMap = tmpState.playlistHasClipMap

            // Each callback is remembered in its own group and recreated when its captures change.
            composer.startReplaceGroup(1148348064)
            // The non-short-circuit or runs both checks on every pass, so the composer records
            // both values even when the first one already reports a change.
            val invalid = composer.changed(logEvent) or composer.changedInstance(viewModel)
            var toggleValue = composer.rememberedValue()
            // On the first composition the slot holds Composer.Empty, so the lambda is always
            // created then.
            if(invalid || toggleValue == Composer.Empty)
            {
                toggleValue = { playlist: PlaylistSchema ->
                    viewModel.onEvent(AddToPlaylistBottomSheetEvent.TogglePlaylist(playlist, logEvent))
                }
                composer.updateRememberedValue(toggleValue)
            }
            @Suppress("UNCHECKED_CAST")
            val onTogglePlaylist = toggleValue as (PlaylistSchema) -> Unit
            composer.endReplaceGroup()

            composer.startReplaceGroup(1148356398)
            val viewModelChanged = composer.changedInstance(viewModel)
            var loadMoreValue = composer.rememberedValue()
            if(viewModelChanged || loadMoreValue == Composer.Empty)
            {
                loadMoreValue = { viewModel.onEvent(AddToPlaylistBottomSheetEvent.LoadMore) }
                composer.updateRememberedValue(loadMoreValue)
            }
            @Suppress("UNCHECKED_CAST")
            val onLoadMore = loadMoreValue as () -> Unit
            composer.endReplaceGroup()

            composer.startReplaceGroup(1148362749)
            var createValue = composer.rememberedValue()
            // No keys are checked here, so this lambda is created once and reused by every later
            // composition at this position.
            if(createValue == Composer.Empty)
            {
                createValue = { intent.value = true }
                composer.updateRememberedValue(createValue)
            }
            @Suppress("UNCHECKED_CAST")
            val onCreatePlaylist = createValue as () -> Unit
            composer.endReplaceGroup()

            // The dismiss callback goes to the child as given, while the three cached callbacks
            // keep their identity between recompositions.
            AddToPlaylistBottomSheetContent(dismissBottomSheet, loading, loadingMore, content, playlistHasClipMap, onTogglePlaylist, onLoadMore, onCreatePlaylist, composer, 12582912, 0)
        }
    }

}
