/*
 * Acts as one callback type for two pickers, and the constructor's argument order picks the
 * branch: (viewModel, song) sets variant 1 and (song, viewModel) sets variant 0. The share branch
 * hands the platform to a coroutine on the view model's scope, which either fetches a link or
 * emits a video event. The download branch marks the UI as downloading, launches DownloadAudioJob
 * and logs an analytics event.
 */
package app.clip

import android.net.Uri
import app.share.SharePlatform2
import app.share.ShareTarget
import app.share.VideoSharePlatform
import app.songlist.SongListData
import androidx.lifecycle.viewModelScope
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Handles a picked share platform (variant 0) or a chosen download target uri (variant 1). */
class SongActionsCallback : (Any?) -> Unit {

    /**
     * Only 0 and 1 are ever set here, and any value other than 0 takes the download branch.
     */
    private val variant: Int
    private val viewModel: SongActionsViewModel
    private val song: SongListData

    constructor(viewModel: SongActionsViewModel, song: SongListData) {
        variant = 1
        this.viewModel = viewModel
        this.song = song
    }

    constructor(song: SongListData, viewModel: SongActionsViewModel) {
        variant = 0
        this.song = song
        this.viewModel = viewModel
    }

    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                // The cast throws if the argument isn't a SharePlatform2. A platform that is
                // neither ShareTarget nor VideoSharePlatform throws NoWhenBranchMatchedException.
                val platform = p1 as SharePlatform2
                val songId = song.id.value
                when (platform) {
                    is ShareTarget -> {
                        viewModel.viewModelScope.launch {
                            FetchSongAndEmitCoroutine(viewModel, songId, platform).invoke()
                        }
                    }

                    is VideoSharePlatform -> {
                        viewModel.viewModelScope.launch {
                            EmitPlatformSelectedCoroutine(viewModel, songId, platform).invoke()
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // A null uri does nothing: no state change, no job and no analytics event.
                val uri = p1 as Uri?
                if (uri != null) {
                    song.title.let { title ->
                        song.mediaUrl.url.let { url ->
                            val effectiveTitle = title ?: "Untitled"
                            // The state is set synchronously before the launch, so the UI shows
                            // downloading even before the job starts running.
                            viewModel.uiState.update { it.copy(downloadState = DownloadState.DOWNLOADING) }
                            viewModel.viewModelScope.launch {
                                DownloadAudioJob(viewModel, effectiveTitle, url, uri).invoke()
                            }
                            viewModel.trackClipEvent("download_tapped")
                        }
                    }
                }
            }
        }
    }

}
