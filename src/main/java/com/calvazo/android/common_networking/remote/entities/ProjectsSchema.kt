/*
 * Maps a paged project listing to JSON keys; no field has a default, so decoding fails if any key
 * is missing.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProjectsSchema(
    @SerialName("num_total_results")
    val numTotalResults: Int,
    @SerialName("current_page")
    val currentPage: Int,
    @SerialName("projects")
    val projects: List<ProjectMetadataSchema>
)
