/*
 * Decoded response mapping string keys to lists of RemoteHooksLyric, read from the JSON key
 * hook_lyrics.
 */
package com.calvazo.android.common_networking.remote.entities.hooks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The null default lets JSON without hook_lyrics decode without an error.
 */
@Serializable
data class RemoteFetchHooksLyricsResponse(
    @SerialName("hook_lyrics")
    val hookLyrics: Map<String, List<RemoteHooksLyric>>? = null,
)
