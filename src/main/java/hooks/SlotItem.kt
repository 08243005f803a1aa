package hooks

/**
 * What a hooks screen asks its host to open: a link, a song's edit or remix, a creator's or the
 * user's own songs, a prompt to reuse, or a hook to make from a clip.
 */
sealed interface SlotItem
