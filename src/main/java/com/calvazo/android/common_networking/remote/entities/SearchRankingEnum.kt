/*
 * Ranking options, serialised by their constant names, most_relevant or most_recent.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SearchRankingEnum {
    most_relevant,
    most_recent,
}
