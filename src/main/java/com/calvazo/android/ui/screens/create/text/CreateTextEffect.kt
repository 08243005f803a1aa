/*
 * Effects of the text creation screen, all tracked under "CreateText". The three slider effects
 * name their tracking event and put the slider value into metadata as a string, while the
 * remaining ones signal outcomes or navigation targets and carry at most a success flag.
 */
package com.calvazo.android.ui.screens.create.text

import app.mvi.TrackedEffect

sealed class CreateTextEffect : TrackedEffect(screen = "CreateText") {

    data class TrackAudioInfluenceChange(val audioInfluenceValue: Double) : CreateTextEffect() {
        override val trackingName: String = "audio_influence_slider_updated"
        /**
         * The Double is turned into its string form, so a value of 0.75 is sent as "0.75"; the
         * other two slider effects follow the same pattern.
         */
        override val metadata: Map<String, String> = mapOf(
            "audio_influence_value" to audioInfluenceValue.toString(),
        )
    }

    data class TrackStyleInfluenceChange(val styleInfluenceValue: Double) : CreateTextEffect() {
        override val trackingName: String = "style_influence_slider_updated"
        override val metadata: Map<String, String> = mapOf(
            "style_influence_value" to styleInfluenceValue.toString(),
        )
    }

    data class TrackWeirdnessChange(val weirdnessValue: Double) : CreateTextEffect() {
        override val trackingName: String = "weirdness_slider_updated"
        override val metadata: Map<String, String> = mapOf(
            "weirdness_value" to weirdnessValue.toString(),
        )
    }

    /**
     * These effects override neither trackingName nor metadata, so they keep whatever
     * TrackedEffect provides.
     */
    data class TextGenCreationSuccess(val isSuccessful: Boolean) : CreateTextEffect()
    data object RedirectToBilling : CreateTextEffect()
    data object CreateSubmissionComplete : CreateTextEffect()
    data object NavigateToUpgrade : CreateTextEffect()
    data object ShowTooManyRunningJobs : CreateTextEffect()
    data object ShowGenerationError : CreateTextEffect()
}
