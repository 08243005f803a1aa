/*
 * Lyrics generation body with a required prompt and optional tags.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenLyricsSpec(
    val prompt: String,
    val tags: String? = null,
)
