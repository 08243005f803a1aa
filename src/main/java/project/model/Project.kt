package project.model

import java.time.LocalDateTime

/**
 * A workspace project as listed and picked in the create flow.
 */
interface Project {
    val id: String
    val name: String
    val description: String
    val clipCount: Int
    val lastUpdatedClipTime: LocalDateTime?
}
