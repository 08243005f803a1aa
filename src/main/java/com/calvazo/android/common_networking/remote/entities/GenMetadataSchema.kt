/*
 * Describes generation metadata as a kotlinx.serialization class whose camelCase properties map to
 * snake_case JSON keys through SerialName.
 */
package com.calvazo.android.common_networking.remote.entities

import com.calvazo.android.common_networking.remote.common.ModelBadgeSchema
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when any key is missing: a missing key gives
 * null, except a missing "type", which gives "gen". An explicit JSON null still gives null.
 * Duration is Contextual, so a Double serializer registered in the Json instance's serializers
 * module decides how it is read.
 */
@Serializable
data class GenMetadataSchema(
    val tags: String? = null,
    val prompt: String? = null,
    @SerialName("gpt_description_prompt") val gptDescriptionPrompt: String? = null,
    @SerialName("audio_prompt_id") val audioPromptId: String? = null,
    val history: List<GenMetadataSchemaHistoryInner>? = null,
    @SerialName("stem_from_id") val stemFromId: String? = null,
    val type: String? = "gen",
    @Contextual val duration: Double? = null,
    @SerialName("refund_credits") val refundCredits: Boolean? = null,
    val stream: Boolean? = null,
    val infill: Boolean? = null,
    @SerialName("has_vocal") val hasVocal: Boolean? = null,
    @SerialName("is_audio_upload_tos_accepted") val isAudioUploadTosAccepted: Boolean? = null,
    @SerialName("error_type") val errorType: String? = null,
    @SerialName("error_message") val errorMessage: String? = null,
    @SerialName("can_remix") val canRemix: Boolean? = null,
    @SerialName("is_remix") val isRemix: Boolean? = null,
    val task: String? = null,
    @SerialName("opt_out_video_cover_hook") val optOutVideoCoverHook: Boolean? = null,
    @SerialName("model_badge") val modelBadge: ModelBadgeSchema? = null,
)
