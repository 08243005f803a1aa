/*
 * Immutable event that reports whether a song download succeeded, along with the song's title.
 * Equality and hashing both use both fields, so two events with the same outcome and title are
 * interchangeable.
 */
package app.clip

import kotlin.jvm.internal.Intrinsics

class OnSongDownloadComplete(
    val success: Boolean,
    val songTitle: String
) : SongEvent
{
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OnSongDownloadComplete) {
            return false
        }
        val event = other
        if (success != event.success)
            return false
        if (!Intrinsics.areEqual(songTitle, event.songTitle))
            return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is 31 times the success hash plus the title hash, which matches the two fields
        // that equals compares.
        val i = success.hashCode() * 31
        return i + songTitle.hashCode()
    }

    override fun toString() = "OnSongDownloadComplete(success=$success, songTitle=$songTitle)"
}
