package app.audio.create

import ui.model.UploadOutcome

/** One status of the pending upload, with that upload: what AudioLimitsMapper (kind 1) maps. */
data class AudioUploadEvent(val upload: PendingAudioUploadData, val state: UploadOutcome)
