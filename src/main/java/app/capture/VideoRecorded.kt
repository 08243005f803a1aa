/*
 * Event carrying the output URI of a finished video recording.
 */
package app.capture

import android.net.Uri

data class VideoRecorded(val uri: Uri) : CameraEvent
