package app.audio.create

import app.songlist.Clip

/**
 * Where the user's upload stands for the create screen (AudioLimitsMapper's kind 1 result): still
 * going, finished with its clip fetched, or failed.
 */
sealed interface UserAudioUploadStatus

data class UploadOngoing(val progress: ui.model.UploadProgress) : UserAudioUploadStatus

data class UploadFinished(val uploadId: String, val result: ui.model.UploadFinished, val clip: Clip) : UserAudioUploadStatus

data class UploadFailed(val failure: ui.model.UploadFailed) : UserAudioUploadStatus
