package app.clip

/**
 * What happened to a song through its actions menu, for the screen that shows the song.
 */
interface SongEvent
