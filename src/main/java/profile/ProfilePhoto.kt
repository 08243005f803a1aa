package profile

import android.net.Uri

/** Where a chosen profile photo came from: a camera capture the app made room for, or the gallery. */
enum class PhotoSource { Camera, Gallery }

/** A profile photo picked during onboarding, not uploaded yet. */
data class ProfilePhoto(val uri: Uri, val source: PhotoSource)
