package media.session

import sessions.PlayerSession

/**
 * session starts as null, so readers must handle the case where none exists yet.
 */
class MediaSessionHolder(val sessionFactory: MediaSessionFactory) {
    var session: PlayerSession? = null
}
