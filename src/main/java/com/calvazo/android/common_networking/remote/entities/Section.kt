/*
 * Models one remote section decoded from JSON, with its MediaItemRemoteEntity list plus option and
 * style strings.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Section(
    val id: String?,
    @SerialName("items") val mediaItemRemoteEntities: List<MediaItemRemoteEntity>?,
    val link: String?,
    val options: List<String>?,
    @SerialName("preview_items_count")  val previewItemsCount: Int?,
    @SerialName("secondary_options")  val secondaryOptions: List<String>?,
    @SerialName("secondary_selected_option")  val secondarySelectedOption: String?,
    @SerialName("section_name")  val sectionName: String?,
    @SerialName("section_type") val sectionType: String?,
    @SerialName("style_type")  val styleType: String?,
    @SerialName("selected_option")  val selectedOption: String?,
    val title: String?
)
