package app.flow.collect

import com.calvazo.android.common_networking.remote.entities.ProjectClipSchema
import com.calvazo.android.common_networking.remote.entities.ProjectSchema
import mappers.SongListMapper
import project.model.ProjectClip
import project.model.ProjectData

/**
 * A project as the server sends it, with its clips (and pinned clips) as song rows; clips without
 * audio are left out.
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
    SongListMapper.toSongListData(schema.clip)?.let { song ->
        ProjectClip(song, schema.relativeIndex?.toFloat() ?: 0f, pinned)
    }
}
