package projectmapping

import com.calvazo.android.common_networking.remote.entities.ProjectMetadataSchema
import java.time.OffsetDateTime
import project.model.Project
import project.model.ProjectListItem

/**
 * A project summary from the projects list; the clip count comes as text and counts as 0 when it
 * is not a number.
 */
fun ProjectMetadataSchema.toProjectMetadata(): Project = ProjectListItem(
    id = id,
    name = name,
    description = description,
    clipCount = clipCount.toIntOrNull() ?: 0,
    lastUpdatedClipTime = lastUpdatedClip?.let { runCatching { OffsetDateTime.parse(it).toLocalDateTime() }.getOrNull() },
)
