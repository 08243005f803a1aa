/*
 * Holds a full project for the Project interface: its clips, an optional separate pinned-clip
 * list, nullable owned and trashed flags, a current page and an optional image URL.
 */
package project.model

import java.time.LocalDateTime

data class ProjectData(
    override val id: String,
    override val name: String,
    override val description: String,
    override val lastUpdatedClipTime: LocalDateTime? = null,
    override val clipCount: Int,
    val projectClips: List<ProjectClip>,
    val pinnedClips: List<ProjectClip>?,
    val isOwned: Boolean?,
    val isTrashed: Boolean?,
    val currentPage: Int,
    val imageUrl: String?
) : Project {
}
