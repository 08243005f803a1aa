package ids

/** Id of the song or hook a comment belongs to, as the server sends it. */
typealias EntityId = String

/** Id of one comment or reply, as the server sends it. */
typealias CommentId = String

/** Id of the item a screen shows content for, as the server sends it. */
typealias ContentId = String
