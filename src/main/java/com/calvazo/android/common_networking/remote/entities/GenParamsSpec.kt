/*
 * Models the JSON request body for a generation job with kotlinx.serialization, mapping Kotlin
 * property names to snake_case keys through SerialName. Only prompt, mv, make_instrumental and
 * generation_type must be supplied. The nested enum limits generation_type, and the companion
 * holds model identifiers for mv.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields left at their defaults, such as batch_size 2 or stream false, are left out of the output
 * unless the Json instance enables encodeDefaults.
 */
@Serializable
data class GenParamsSpec(
    val prompt: String,
    @SerialName("mv")
    val modelVersionName: String,
    val tags: String? = null,
    @SerialName("negative_tags")  val negativeTags: String? = null,
    val title: String? = null,
    val task: String? = null,
    @SerialName("gpt_prompt")  val gptPrompt: String? = null,
    @SerialName("gpt_description_prompt")  val gptDescriptionPrompt: String? = null,
    @SerialName("voice_id")  val voiceId: String? = null,
    val voice: String? = null,
    @SerialName("cover_clip_id")  val coverClipId: String? = null,
    val metadata: GenMetadataSpec? = null,
    val stream: Boolean? = false,
    @SerialName("is_regenerate")  val isRegenerate: Boolean? = false,
    @SerialName("batch_size")  val batchSize: Int? = 2,
    @SerialName("make_instrumental")  val makeInstrumental: Boolean,
    @SerialName("continue_clip_id")  val continueClipId: String? = null,
    @SerialName("continue_at")  val continueAt: Double? = null,
    @SerialName("infill_start_s")  val infillStartS: Double? = null,
    @SerialName("infill_end_s")  val infillEndS: Double? = null,
    @SerialName("include_history")  val includeHistory: Boolean? = null,
    @SerialName("generation_type")  val generationType: GenerationType,
    @SerialName("user_uploaded_images_b64")  val userUploadedImagesB64: List<String>? = null,
    val token: String? = null,
    @SerialName("project_id")  val projectId: String? = null,
    @SerialName("is_remix")  val isRemix: Boolean? = null
) {
    /**
     * kotlinx writes each constant by its name, which here equals its value string, so AUDIO
     * becomes "AUDIO".
     */
    @Serializable
    enum class GenerationType(val value: String) {
        TEXT("TEXT"),
        AUDIO("AUDIO"),
        IMAGE("IMAGE"),
        VIDEO("VIDEO")
    }

    /**
     * Either constant can be passed as modelVersionName.
     */
    companion object {
        const val MODEL_CHIRP_3_5 = "chirp-v3-5"
        const val MODEL_CHIRP_4_DPO_R2 = "chirp-v3p5-engine-t-3"
    }
}
