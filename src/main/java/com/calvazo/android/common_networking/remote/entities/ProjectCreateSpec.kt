/*
 * Serializable data for a new project: name and description are required, and the image link,
 * keyed image_url, defaults to null.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProjectCreateSpec (
    val name: String,
    val description: String,
    @SerialName(value = "image_url")
    val imageUrl: String? = null,
)
