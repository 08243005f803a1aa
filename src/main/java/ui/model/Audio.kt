package ui.model

import android.net.Uri
import audio.waveform.Waveform

/**
 * An audio file the user brings to the create screen: where it is, how it came (recorded in the
 * app or uploaded), and its waveform once one is known.
 */
data class Audio(val uri: Uri, val origin: UiModelAudioOrigin, val waveform: Waveform? = null)

/**
 * How an [Audio] came: recorded in the app (a snippet) or picked from the user's files.
 */
enum class UiModelAudioOrigin {
    CreateSnippet,
    Upload,
}
