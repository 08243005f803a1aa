/*
 * Audio upload bounds where a missing min or max key decodes as null.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class RemoteAudioUploadLimits(
  val min: Double? = null,
  val max: Double? = null,
)
