package app.flow.collect

import com.calvazo.android.common_networking.remote.entities.ProjectClipSchema
import com.calvazo.android.common_networking.remote.entities.ProjectSchema
import mappers.SongListMapper
import project.model.ProjectClip
import project.model.ProjectData

/**
 * A project as the server sends it, with its clips (and pinned clips) as song rows. A clip still
 * being made has no audio yet: it is listed with an empty address (as RemoteClip.toClip does), so
 * the workspace shows it while it generates and QueuedCountCoroutine can count it.
 */
fun ProjectSchema.toProjectData(): ProjectData = ProjectData(
    id = id,
    name = name,
    description = description,
    clipCount = clipCount,
    projectClips = projectClips.toProjectClips(pinned = false),
    pinnedClips = pinnedClips?.toProjectClips(pinned = true),
    isOwned = isOwned,
    isTrashed = isTrashed,
    currentPage = currentPage,
    imageUrl = imageUrl,
)

private fun List<ProjectClipSchema>.toProjectClips(pinned: Boolean): List<ProjectClip> = mapNotNull { schema ->
    val clip = schema.clip
    SongListMapper.toSongListData(if (clip.audioUrl == null) clip.copy(audioUrl = "") else clip)?.let { song ->
        ProjectClip(song, schema.relativeIndex?.toFloat() ?: 0f, pinned)
    }
}
