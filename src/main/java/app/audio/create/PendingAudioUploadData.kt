package app.audio.create

import com.calvazo.android.common_data.upload.model.UserAudioFile

/** The user's file being uploaded as a clip, and the id of the upload work (a UUID string). */
data class PendingAudioUploadData(val audio: UserAudioFile, val workId: String)
