/*
 * Holds the optional metadata of a remote clip, decoded from JSON with kotlinx.serialization.
 * Every property defaults to null, so a missing key decodes to null instead of failing.
 */
package com.calvazo.android.common_networking.remote.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps each snake_case JSON key to a camelCase property. The plural key model_badges
 * fills the singular modelBadge.
 */
@Serializable
data class RemoteClipMetadata(
    @SerialName("cover_clip_id") val coverClipId: String? = null,
    val duration: Double? = null,
    @SerialName("gpt_description_prompt") val gptDescriptionPrompt: String? = null,
    @SerialName("negative_tags") val negativeTags: String? = null,
    val prompt: String? = null,
    @SerialName("refund_credits") val refundCredits: Boolean? = null,
    val stream: Boolean? = null,
    val tags: String? = null,
    val task: String? = null,
    val type: String? = null,
    @SerialName("can_remix") val canRemix: Boolean? = null,
    @SerialName("is_remix") val isRemix: Boolean? = null,
    @SerialName("opt_out_video_cover_hook") val optOutVideoCoverHook: Boolean? = null,
    @SerialName("model_badges") val modelBadge: ModelBadgeSchema? = null,
)
