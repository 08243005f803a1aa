/*
 * Keeps the session factory and a library session, which stays null until something assigns it.
 */
package media.session

import androidx.media3.session.MediaLibraryService.MediaLibrarySession

class MediaSessionHolder(val sessionFactory: MediaSessionFactory) {
    var session: MediaLibrarySession? = null
}
