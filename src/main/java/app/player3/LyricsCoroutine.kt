/*
 * Fetches aligned lyrics for a clip and stores their words on it through the media manager; a
 * failed fetch is only logged to Crashlytics.
 */
package app.player3

import app.songlist.Clip
import arrow.core.Either
import com.google.firebase.crashlytics.FirebaseCrashlytics

suspend fun PlayerViewModel.fetchLyrics(song: Clip) {
    when (val result = clipsRepository.getAlignedLyrics(clipId = song.id.value)) {
        is Either.Left -> {
            FirebaseCrashlytics.getInstance().recordException(result.value)
        }
        is Either.Right -> {
            // Joins all aligned words into a single lyrics string
            val lyrics = result.value.alignedWords?.fold("") { acc, chunk -> acc + chunk.word }
            // A null alignedWords list leaves lyrics null; words get no separator, so "a" and "b"
            // give "ab".
            val updatedClip = song.copy(lyrics = lyrics)
            mediaManager.replaceClip(
                matchingItem = song,
                replacement = updatedClip,
            )
        }
    }
}
