/*
 * Upsample metadata with optional prompt, tags and type strings, each null by default.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpsampleMetadata(
    val prompt: String? = null,
    val tags: String? = null,
    val type: String? = null,
)
