package library

/**
 * A song's new visibility, applied to the matching song of the library list.
 */
data class PublishStateChanged(val isPublic: Boolean)
