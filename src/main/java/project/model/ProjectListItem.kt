/*
 * A light Project that holds only the shared summary fields, with no clips, paging or image.
 */
package project.model

import java.time.LocalDateTime

data class ProjectListItem(
    override val id: String,
    override val name: String,
    override val description: String,
    override val clipCount: Int,
    override val lastUpdatedClipTime: LocalDateTime?
) : Project
