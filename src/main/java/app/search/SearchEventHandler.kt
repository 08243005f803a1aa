package app.search

import app.songlist.SongListData
import com.calvazo.android.ui.screens.search.ExploreSearchScreenEvent

/**
 * Forwards search screen events to the view model:
 *   - kind 0: the received OnUpdateSearchQuery event is dispatched as is
 *   - otherwise: the received song is wrapped in OnSongClicked and dispatched
 */
internal class SearchEventHandler(
    private val viewModel: ExploreSearchViewModel,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(event: Any) {
        when (kind) {
            0 -> {
                // An event of any other type throws ClassCastException here, so kind 0 must only
                // receive OnUpdateSearchQuery.
                viewModel.dispatch(event as ExploreSearchScreenEvent.OnUpdateSearchQuery)
            }
            else -> {
                // Any other kind value falls through to this cast, so the event must be a
                // SongListData.
                val song = event as SongListData
                viewModel.dispatch(ExploreSearchScreenEvent.OnSongClicked(song))
            }
        }
    }
}
