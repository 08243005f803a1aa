/*
 * A kotlinx.serialization body pairing a styling config with a clip's start and end times, mapping
 * properties to snake_case JSON keys.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Clip times are seconds as Doubles, so fractional offsets are allowed.
 */
@Serializable
data class RemoteElviRixBody(
    @SerialName("asset_config") val config: Config,
    @SerialName("clip_start_time") val clipStartTimeSeconds: Double,
    @SerialName("clip_end_time") val clipEndTimeSeconds: Double,
) {
    /**
     * Serialized as the nested "asset_config" JSON object.
     */
    @Serializable
    data class Config(
        @SerialName("preset_id") val presetId: String,
        @SerialName("preset_style") val presetStyle: String,
        @SerialName("lyrics_style") val lyricsStyle: String,
        @SerialName("sticker_style") val stickerStyle: String,
    )
}
