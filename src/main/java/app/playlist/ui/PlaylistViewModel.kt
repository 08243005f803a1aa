package app.playlist.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The user's playlists, one page at a time: [page] is the page [loadPlaylists] asks for, and the
 * loaded page replaces [uiState]'s content.
 */
class PlaylistViewModel(
    val playlistService: PlaylistService,
) : ViewModel() {
    val uiState = MutableStateFlow(UiState(loading = false, loadingMore = false, isRefreshing = false, content = emptyList()))

    var page = 0

    init {
        loadPlaylists()
    }

    fun loadPlaylists() {
        viewModelScope.launch { fetchPlaylistsCoroutine(this@PlaylistViewModel) }
    }
}
