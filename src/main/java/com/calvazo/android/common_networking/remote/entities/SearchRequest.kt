/*
 * Search request body holding an optional list of queries, serialized as search_queries and null
 * by default.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchRequest(
    @SerialName("search_queries")
    val searchQueries: List<SearchQuerySchema>? = null
)
