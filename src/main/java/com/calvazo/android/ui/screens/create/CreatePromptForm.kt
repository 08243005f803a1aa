/*
 * Keeps the create screen's form inputs as a serializable value and builds the generation request
 * spec from them.
 */
package com.calvazo.android.ui.screens.create

import app.audio.create.CreateTask
import com.calvazo.android.common_networking.remote.entities.GenParamsSpec
import kotlinx.serialization.Serializable
import prompts.StarterPromptKind

/**
 * Defaults start in custom mode with empty text fields, model "v4", text generation and the Cover
 * task.
 */
@Serializable
data class CreatePromptForm(
    val isCustom: Boolean = true,
    val prompt: String? = "",
    val gptDescriptionPrompt: String? = "",
    val isInstrumental: Boolean = false,
    val title: String? = "",
    val tags: String? = "",
    val modelVersionName: String = "v4",
    val generationType: GenParamsSpec.GenerationType = GenParamsSpec.GenerationType.TEXT,
    val remixClipId: String? = null,
    val task: CreateTask? = CreateTask.Cover,
    /** A song to start from (a song's "use as prompt"): its parts named by [starterPromptKind]. */
    val starterClipId: String? = null,
    val starterPromptKind: StarterPromptKind? = null,
) {
    /**
     * A null prompt becomes an empty string, while null tags, title and description prompt pass
     * through as null; isInstrumental maps to makeInstrumental.
     */
    fun toGenParamsSpec(): GenParamsSpec {
        return GenParamsSpec(
            prompt = prompt.orEmpty(),
            modelVersionName = modelVersionName,
            tags = tags,
            title = title,
            gptDescriptionPrompt = gptDescriptionPrompt,
            makeInstrumental = isInstrumental,
            generationType = generationType
        )
    }
}
