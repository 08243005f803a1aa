/*
 * Defines the closed set of user actions the create-text screen can emit, each one a TrackedEvent
 * tagged with the screen name CreateText. Events that carry a payload are data classes, so two
 * events with equal fields compare equal. Actions without a payload are data objects, each a
 * single shared instance. Whether an event is kept for analytics is fixed per subtype through the
 * constructor flag.
 */
package com.calvazo.android.ui.screens.create.text

import com.calvazo.android.ui.screens.create.CreatePromptForm
import com.calvazo.android.ui.screens.create.audio.CreateAudioEvent
import app.mvi.TrackedEvent
import project.model.Project

/**
 * The flag defaults to true, so only subtypes that pass false opt out of analytics retention: the
 * text inputs and the advanced-option value changes.
 */
sealed class CreateTextEvent(keepEventForAnalytics: Boolean = true) :
  TrackedEvent(screen = "CreateText", keepEventForAnalytics = keepEventForAnalytics) {
  data class OnProjectSelected(val projectMetadata: Project) : CreateTextEvent()

  data class OnCreateProject(val projectName: String) : CreateTextEvent()

  data object OnLoadMoreProjects : CreateTextEvent()

  data class OnHandleStarterPrompt(val prompt: CreatePromptForm) : CreateTextEvent()

  data object OnResetCreateScreen : CreateTextEvent()

  data object DismissBottomSheet : CreateTextEvent()

  data class OnTitleTextInput(val titleText: String) : CreateTextEvent(false)

  data class OnStyleTextInput(val styleText: String) : CreateTextEvent(false)

  data class OnLyricsTextInput(val lyricsText: String) : CreateTextEvent(false)

  data class OnSongDescriptionTextInput(val songDescriptionText: String) : CreateTextEvent(false)

  /**
   * Wraps an audio-screen event so it can travel through this screen's event stream; the wrapper
   * itself is kept for analytics.
   */
  data class AudioEvent(val event: CreateAudioEvent) : CreateTextEvent()

  data class OnCustomModeToggled(val isCustomMode: Boolean) : CreateTextEvent()

  data class OnInstrumentalModeToggled(val isInstrumentalMode: Boolean) : CreateTextEvent()

  /**
   * The metadata default is built from the model name when the event is constructed, so selecting
   * "v4" yields {selected_model=v4} unless the caller passes its own map.
   */
  data class OnAttemptToSelectModel(
    val selectedModelName: String,
    override val metadata: Map<String, String> =
      mapOf("selected_model" to selectedModelName)
  ) : CreateTextEvent()

  data object OnAttemptToResetCreate : CreateTextEvent()

  data object OnGenerateClicked : CreateTextEvent()

  // Advanced Options Events
  data class OnAudioInfluenceChanged(val audioInfluenceValue: Double) : CreateTextEvent(false)

  data class OnWeirdnessChanged(val weirdnessValue: Double) : CreateTextEvent(false)

  data class OnStyleInfluenceChanged(val styleInfluenceValue: Double) : CreateTextEvent(false)

  /**
   * Unlike the other text inputs, this one accepts null.
   */
  data class OnStylesToExcludeChanged(val stylesToExclude: String?) : CreateTextEvent(false)

  data object OnResetAdvancedOptions : CreateTextEvent()

  data object OnResetStyle : CreateTextEvent()

  data object OnResetLyrics : CreateTextEvent()

  data object OnRefreshRecommendedStyles : CreateTextEvent()

  data object OnEnhanceStyle : CreateTextEvent()

  data object OnEnhanceLyrics : CreateTextEvent()

  data object OnUndoLyrics : CreateTextEvent()

  //  No Credits Remaining Dialog Events
  data object OnNoCreditsRemainingDialogDismissed :
    CreateTextEvent()
  data object OnNoCreditsRemainingDialogUpgradeClicked :
    CreateTextEvent()

  data object OnUpsellDialogDismissed :
    CreateTextEvent()
}
