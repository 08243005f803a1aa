/*
 * Holds lyrics text, title and status; decoding fails if any is missing.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class GenLyricsSchema (
    val text: String,
    val title: String,
    val status: String,
)
