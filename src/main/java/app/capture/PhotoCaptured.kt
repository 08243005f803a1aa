/*
 * Event carrying the content URI of a captured photo.
 */
package app.capture

import android.net.Uri

data class PhotoCaptured(val uri: Uri) : CameraEvent
