/*
 * Pairs a radio tag string with its list of RemoteClip entries, serializable through
 * kotlinx.serialization.
 */
package com.calvazo.android.common_networking.remote.entities

import com.calvazo.android.common_networking.remote.common.RemoteClip
import kotlinx.serialization.Serializable

@Serializable
data class RadioSchema(val tag: String, val clips: List<RemoteClip>)
