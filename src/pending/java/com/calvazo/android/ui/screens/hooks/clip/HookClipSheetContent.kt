/*
 * Builds the bottom sheet body for a hook's clip player, picking the content from the sheet state
 * captured at construction. The object is itself the composable lambda given to a card layout.
 * Each branch passes the hook's clip data and the stored callbacks to a sheet builder. Closing,
 * navigation and share events therefore leave only through the constructor parameters.
 */
package com.calvazo.android.ui.screens.hooks.clip

import analytics.AnalyticsEvents
import androidx.compose.runtime.Composer
import app.comments.CommentEntityType
import app.ui.lambdas.SwitchLambda
import app.hooks.LocalHookData
import app.search.DelegatingAction
import layout.CardScope
import mapping.ClipMappers
import mf.B_2
import navigation.LocalNavigator
import app.remix.RemixSheet
import share.shareTargetList
import shareactions.ShareActionsLambda
import sheetstate.ClipDetailState
import app.clip.hook.ClipPlayerSheetState
import sheetstate.Hidden
import sheetstate.RemixState
import app.clip.hook.ShareVisibleState
import app.clip.hook.SongActionsVisibleState
import app.dispatch.Comparisons
import app.songlist.Clip

/**
 * The callbacks are only stored here. visibleActions is both the song-actions navigate target and
 * the remix navigate action.
 */
class HookClipSheetContent(
    val bottomSheetState: ClipPlayerSheetState,
    val hook: LocalHookData,
    val onClose: () -> Unit,
    val onProfileClick: (String) -> Unit,
    val clipPlayerEventForwarder: ClipPlayerEventForwarder,
    val visibleActions: (Clip, String) -> Unit,
    val navigateTo: (String) -> Unit,
    val coroutineScope: B_2,
    val localNavigator: LocalNavigator,
    val onVisibilityToggle: (Boolean) -> Unit
): (CardScope, ClipPlayerSheetState, Composer, Int) -> Unit {
    override fun invoke(
        scope: CardScope,
        state: ClipPlayerSheetState,
        composer: Composer,
        changed: Int
    ) {
        // Content follows the captured sheet state, not the state passed in.
        when (bottomSheetState) {
            // Hidden emits no content at all.
            Hidden -> {}
            is ClipDetailState -> {
                // Clip details are keyed by the clip id. Dismissal goes to onClose, and a profile
                // tap forwards its string id to onProfileClick.
                AnalyticsEvents.showClip(
                    type = CommentEntityType.Clip,
                    clipId = hook.clip.id,
                    audioUrl = hook.clip.mediaUrl,
                    imageUrl = hook.clip.imageUrl,
                    onDismiss = onClose,
                    onProfileClicked = {
                        onProfileClick(it)
                    }
                )
            }
            is ShareVisibleState -> {
                // Whether share-video appears is read from the state itself. Each share target the
                // user picks is passed to the forwarder as an event.
                shareTargetList(
                    showShareVideoEnabled = bottomSheetState.showShareVideo,
                    onClose = onClose,
                    onItemSelected = clipPlayerEventForwarder::forwardEvent
                )
            }
            is SongActionsVisibleState -> {
                // If the clip does not map to a song clip, this branch renders nothing. Go-to-song
                // navigation is always turned off for this sheet.
                ClipMappers.toSongClip(hook.clip)?.let { songClip ->
                    Comparisons.songActionsSheet(
                        clip = songClip,
                        showGoToSongNavigation = false,
                        showShareVideoEnabled = bottomSheetState.showShareVideo,
                        shareActionsLambda = ShareActionsLambda(
                            navigateTo = visibleActions,
                            navigateToClip = navigateTo,
                            coroutineScope = coroutineScope,
                            localNavigator = localNavigator,
                            onClose = onClose,
                            onVisibilityToggle = onVisibilityToggle
                        ),
                        hookData = hook
                    )
                }
            }
            is RemixState -> {
                // Dismissal and navigation are wrapped in action objects. The navigate action
                // carries the clip, so visibleActions receives it when invoked.
                RemixSheet.remixSheetContent(
                    clip = hook.clip,
                    remixDismiss = DelegatingAction(
                        onClose,
                        10
                    ),
                    remixNavigate = SwitchLambda(
                        8,
                        visibleActions,
                        hook.clip
                    )
                )
            }
        }
    }
}
