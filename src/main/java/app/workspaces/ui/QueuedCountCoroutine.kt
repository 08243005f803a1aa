/*
 * Given project data, collects the clips whose status is queued or submitted and publishes their
 * ids to the generation store. It reloads songs when that count drops below the count the view
 * model kept from the previous call.
 */
package app.workspaces.ui

import app.songlist.SongListData
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesViewModel
import project.model.ProjectData

class QueuedCountCoroutine(val viewModel: WorkspacesViewModel) : suspend (ProjectData?) -> Unit {
    override suspend fun invoke(projectData: ProjectData?) {
        // Null data leaves both the store and the remembered count untouched.
        if (projectData == null) return
        val allSongs = projectData.projectClips.map { it.clip }
        val queuedSongs = ArrayList<SongListData>()
        for (song in allSongs) {
            if (song.status == "queued" || song.status == "submitted") {
                queuedSongs.add(song)
            }
        }
        // A LinkedHashSet keeps clip order and drops duplicate ids.
        viewModel.generationStore.setGeneratingClipIds(queuedSongs.mapTo(LinkedHashSet()) { it.id.value })
        // Fewer songs are queued than before, so reload the songs.
        if (queuedSongs.size < viewModel.lastQueuedCount) {
            viewModel.loadSongs(null)
        }
        viewModel.lastQueuedCount = queuedSongs.size
    }
}
