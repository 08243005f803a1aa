/*
 * Item lambda for a lazy list of explore items. It takes the entry at the given index and builds
 * or reuses a per-item state flow. That flow yields the view model's preview player only when this
 * item's section index and position match the preview position and the feature gate is on. The
 * body then emits a layout node holding one VideoCoverCard. Two click callbacks are kept across
 * calls: ItemClickAction gets the view model, item, section and artist callback, and
 * ItemCallbackAction gets only the item and playlist callback. Missing text fields become empty
 * strings, and missing counts become 0.
 */
package explore.ui

import actions.ItemCallbackAction
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import cards.VideoCoverCards
import com.calvazo.android.ui.screens.explore.ExploreScreenViewModel
import com.calvazo.android.ui.screens.explore.ItemClickAction
import common.ComposeHelpers
import flags.FeatureGate
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import models.ExploreItem
import app.names.PlaylistSection

class VideoCoverItem(
    val items: List<ExploreItem>,
    val viewModel: ExploreScreenViewModel,
    val sectionIndex: Int,
    val section: PlaylistSection,
    val onArtistClicked: (String) -> Unit,
    val onPlaylistClicked: (String) -> Unit,
) : Function4<LazyItemScope, Int, c1.o_2, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: c1.o_2,
        changed: Int,
    ) {
        // When the low bits 6 of changed are zero, 4 or 2 is added depending on g(scope). For
        // example, changed 0 with g true gives 4.
        var dirty = if ((changed and 6) == 0) {
            (if ((composer as c1.t_2).g(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // The same applies to index: when bits 0x30 of changed are empty, 32 or 16 is added
        // depending on e(index).
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as c1.t_2).e(index)) 32 else 16)
        }
        // This is false only when dirty under 0x93 equals 146, for example 2 | 16 | 128. It is
        // passed with dirty and 1 to S(...), whose false result leads to V() in the else branch.
        val shouldExecute = (dirty and 0x93) != 146
        val composerImpl = composer as c1.t_2
        if (composerImpl.S(dirty and 1, shouldExecute)) {
            val item = items[index]
            composerImpl.b0(2104068746)
            val videoUrl = item.videoUrl
            // The gate is read on every run, and its result is one of the inputs that rebuild the
            // flow.
            val previewEnabled = viewModel.statsigManager.isEnabled(FeatureGate.VIDEO_COVER_PREVIEW)
            val previewPosition = viewModel.previewPosition
            // Only the item at the currently previewed position gets the shared player.
            // The shared flow is remembered and rebuilt only when one of its inputs changes.
            val flowChanged = composerImpl.i(viewModel) or composerImpl.g(previewPosition) or
                composerImpl.g(previewEnabled) or composerImpl.g(videoUrl) or
                composerImpl.e(sectionIndex) or composerImpl.e(index)
            var playerFlow = composerImpl.P()
            if (flowChanged || playerFlow === c1.n_2.a) {
                // stateIn starts at null and keeps the upstream running in viewModelScope only
                // while it has subscribers, so the card gets no player until the first emission.
                playerFlow = MatchingPlayerFlow(previewPosition, previewEnabled, videoUrl, sectionIndex, index, viewModel)
                    .stateIn(viewModel.viewModelScope, SharingStarted.WhileSubscribed(), null)
                composerImpl.m0(playerFlow)
            }
            val playerState = ComposeHelpers.collectAsState(
                playerFlow as StateFlow<*>,
                composerImpl,
            )
            val modifier = o1.r.b
            val measurePolicy = x0.n_2.d(o1.c_2.a, false)
            val keyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materialized = o1.a_2.c(composerImpl, modifier)
            val nodeFactory = N1.k.b
            // This f0() call is matched by q(true) after the card; everything between them belongs
            // to the emitted node.
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.p0()
            }
            c1.b_2.A(N1.k.g, composerImpl, measurePolicy)
            c1.b_2.A(N1.k.f, composerImpl, localMap)
            val setKeyHash = N1.k.j
            // keyHash is written only when S is true or when P() holds a different value.
            if (composerImpl.S || composerImpl.P() != keyHash) {
                com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(keyHash, composerImpl, keyHash, setKeyHash)
            }
            c1.b_2.A(N1.k.d, composerImpl, materialized)
            // Defaults keep the card's parameters non-null: an empty string for missing text and 0
            // for missing counts.
            val imageUrl = item.imageUrl ?: ""
            val caption = item.caption ?: ""
            val subtitle = item.subtitle ?: ""
            val likeCount = item.likeCount ?: 0
            val playCount = item.playCount ?: 0
            // This is null for every item whose flow forwarded null, and null before the flow's
            // first emission.
            val exoPlayer = playerState.value as ExoPlayer?
            composerImpl.b0(-36829054)
            // The item click depends on four inputs, and a change in any one of them builds a new
            // ItemClickAction.
            val itemChanged = composerImpl.i(viewModel) or composerImpl.g(item)
            val sectionChanged = itemChanged or composerImpl.i(section)
            val artistChanged = sectionChanged or composerImpl.g(onArtistClicked)
            var clickAction = composerImpl.P()
            val empty = c1.n_2.a
            if (artistChanged || clickAction === empty) {
                clickAction = ItemClickAction(viewModel, item, section, onArtistClicked)
                composerImpl.m0(clickAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onItemClick = clickAction as Function0<Unit>
            composerImpl.q(false)
            composerImpl.b0(-36815513)
            // Only the item and the playlist callback feed this action; a change to the view model
            // or section keeps the existing one.
            val itemChangedAgain = composerImpl.g(item)
            val playlistChanged = itemChangedAgain or composerImpl.g(onPlaylistClicked)
            var playlistAction = composerImpl.P()
            if (playlistChanged || playlistAction === empty) {
                playlistAction = ItemCallbackAction(item, onPlaylistClicked, 3)
                composerImpl.m0(playlistAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onPlaylistClick = playlistAction as Function0<Unit>
            composerImpl.q(false)
            // The first argument is null and the last is 0; the rest are the item's fields after
            // the defaults above, plus the player and both callbacks.
            VideoCoverCards.VideoCoverCard(
                null,
                subtitle,
                item.title,
                item.videoUrl,
                item.id,
                imageUrl,
                likeCount,
                playCount,
                item.badge,
                caption,
                exoPlayer,
                onItemClick,
                onPlaylistClick,
                composerImpl,
                0,
            )
            // q(true) pairs with f0() at the node start, and q(false) pairs with b0(2104068746);
            // removing either one breaks the pairing.
            composerImpl.q(true)
            composerImpl.q(false)
        } else {
            composerImpl.V()
        }
    }
}
