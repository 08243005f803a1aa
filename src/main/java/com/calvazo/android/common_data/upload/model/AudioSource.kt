package com.calvazo.android.common_data.upload.model

import android.net.Uri

/**
 * Where the audio of a create request comes from: a clip already in the user's library, or a
 * file of the user's own (recorded or picked) that is uploaded as a new clip.
 */
sealed interface AudioSource

data object LibraryAudioSource : AudioSource

data class UserAudioFile(val uri: Uri, val name: String) : AudioSource

/**
 * Why a picked file cannot be used: shorter or longer than the allowed upload length.
 */
enum class AudioDurationError {
    TooShort,
    TooLong,
}
