package app.playback

import androidx.media3.session.MediaLibraryService.MediaLibrarySession

/**
 * Session callback of the playback service. The app drives the shared player itself, so controllers
 * get the library's default answers.
 */
class MediaCallback : MediaLibrarySession.Callback
