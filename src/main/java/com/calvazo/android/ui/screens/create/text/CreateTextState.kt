/*
 * Holds the immutable state of the text-based song creation screen and derives display and
 * validation values from it. Constructor fields carry the inputs, length limits, gate flags,
 * loading flags, model and subscription data, the audio attachment state and project selection.
 * The getters are recomputed on every read, so each copied state reports its own title, pristine
 * flag and button state. Pristine and button checks branch on isCustom, between the custom form
 * and the single description field. The audio influence value is private and is read only through
 * its gated accessor.
 */
package com.calvazo.android.ui.screens.create.text

import app.audio.create.AudioMarker
import app.audio.create.Configurations
import app.audio.create.CreateTask
import com.calvazo.android.R
import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse
import com.calvazo.android.common_networking.remote.session.Model
import com.calvazo.android.ui.screens.create.audio.AudioCreateListener
import com.calvazo.android.ui.screens.create.audio.CreateAudioState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import app.mvi.ScreenState
import project.model.Project
import ui.model2.ErrorMessage
import ui.model2.RawText
import ui.model2.StringResource

data class CreateTextState(
    val lyricGenerationLoading: Boolean = false,
    val isWorkspacesGateEnabled: Boolean = false,
    val isShowAudioOnSimpleModeGateEnabled: Boolean = false,
    val isEnhanceStyleGateEnabled: Boolean = false,
    val isResetFieldsGateEnabled: Boolean = false,
    val styleEnhanceLoading: Boolean = false,
    val isCustom: Boolean = false,
    val isRemix: Boolean = false,
    val isInstrumental: Boolean = false,
    val recommendStyles: List<String> = listOf("male vocals", "female vocals"),
    val lyricsInput: String = "",
    val maxLyricsContextLength: Int = 3000,
    val canUndoLyrics: Boolean = false,
    val styleInput: String = "",
    val maxStyleContextLength: Int = 200,
    val titleInput: String = "",
    val maxTitleContextLength: Int = 200,
    val songDescriptionInput: String = "",
    val maxSongDescriptionContextLength: Int = 200,
    val negativeStyleInput: String = "",
    val maxNegativeStyleContextLength: Int = 0,
    val creditCount: Int? = null,
    val timeLeft: String? = null,
    val activeModel: Model? = null,
    val availableModels: List<Model> = emptyList(),
    val showAukUpsellDialog: Boolean = false,
    val showV45PlusUpsellDialog: Boolean = false,
    val showV5UpsellDialog: Boolean = false,
    val showingNoCreditsRemainingDialog: Boolean = false,
    val subscriptionInfo: SubscriptionInfoResponse? = null,
    val weirdnessValue: Double = 0.5,
    val styleInfluenceValue: Double = 0.5,
    private val audioInfluenceValue: Double = 0.5,
    val isShowAudioInfluenceSliderGateEnabled: Boolean = false,
    val stylesToExclude: String? = null,
    val isShowCustomAdvancedOptionsGateEnabled: Boolean = false,
    val audioState: CreateAudioState = CreateAudioState.None(
        Configurations(persistentListOf(), persistentListOf()),
    ),
    val isCreateSubmitLoading: Boolean = false,
    val projects: ImmutableList<Project> = persistentListOf(),
    val projectsLoading: Boolean = false,
    val loadingMoreProjects: Boolean = false,
    val selectedProject: Project? = null,
    val isProjectSelectionGateEnabled: Boolean = false,
) : ScreenState {
    // Passes the audio state's marker through on each read, so it follows whichever
    // CreateAudioState variant is current.
    val bottomSheetState: AudioMarker
        get() = audioState.bottomSheetState

    // Typed title first, then the attached audio file's name, else no title.
    val title: ErrorMessage
        get() {
            // isBlank rather than isEmpty, so a title of only spaces falls through to the file
            // name.
            if (titleInput.isBlank().not()) return RawText(titleInput)
            // With neither a typed title nor a file name, the result is an empty RawText rather
            // than null.
            val fileName = audioState.fileName ?: return RawText("")
            // Example: a blank title, fileName "demo.mp3" and the Cover task give
            // StringResource(song_cover_title, "demo.mp3"); any other task gives
            // RawText("demo.mp3").
            return when (audioState.configurations.selectedCreateTask) {
                CreateTask.Cover -> StringResource(R.string.song_cover_title, fileName)
                else -> RawText(fileName)
            }
        }

    // In custom mode, lyrics are ignored when instrumental, and both sliders must equal their 0.5
    // defaults exactly. negativeStyleInput, the audio state and the selected project do not count
    // here.
    val isFormPristine: Boolean
        get() = if (isCustom) {
            (isInstrumental || lyricsInput.isBlank()) &&
                styleInput.isBlank() &&
                titleInput.isBlank() &&
                weirdnessValue == 0.5 &&
                styleInfluenceValue == 0.5 &&
                stylesToExclude == null
        } else {
            // Simple mode checks only the description, whatever the custom fields hold.
            songDescriptionInput.isBlank()
        }

    // Instrumental songs are never over the lyrics limit. With the default limit, 3001 characters
    // is over and 3000 is not.
    val isOverLyricsLimit get() = if (isInstrumental) false else lyricsInput.length > maxLyricsContextLength

    val isOverOneboxLimit get() = songDescriptionInput.length > maxSongDescriptionContextLength

    val isOverStyleLimit get() = styleInput.length > maxStyleContextLength

    // Custom mode needs both limits respected, an audioState that is not an AudioCreateListener,
    // and some lyrics, style or completed audio.
    val isBottomButtonEnabled get() = if (isCustom) {
        !isOverStyleLimit &&
            !isOverLyricsLimit &&
            audioState !is AudioCreateListener &&
            (
                !lyricsInput.isBlank() ||
                    !styleInput.isBlank() ||
                    audioState is CreateAudioState.Completed
                )
    } else {
        // Uses isNotEmpty, so a description of only spaces enables the button while isFormPristine
        // still treats it as blank.
        songDescriptionInput.isNotEmpty() && !isOverOneboxLimit
    }

    // Null when the slider gate is off, otherwise the stored value, 0.5 unless set.
    val audioInfluenceValueIfDisplayed get() = audioInfluenceValue.takeIf { isShowAudioInfluenceSliderGateEnabled }
}
