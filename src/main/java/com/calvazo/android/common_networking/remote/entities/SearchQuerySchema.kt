/*
 * Search request whose snake_case property names serve as JSON keys; only search_type is required,
 * and it serialises through SearchTypeEnum's @SerialName values.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchQuerySchema(
    val search_type: SearchTypeEnum,
    val type: String? = null,
    val user_id: String? = null,
    val term: String? = null,
    val tag_id: String? = null,
    val playlist_id: String? = null,
    val clip_id: String? = null,
    val search_ranking_type: SearchRankingEnum? = null,
    val from_date: String? = null,
    val to_date: String? = null,
    val handle: String? = null,
    val from_index: Int? = null,
    val page_size: Int? = null,
    val page: Int? = null,
)
