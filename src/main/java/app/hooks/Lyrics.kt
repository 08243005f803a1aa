/*
 * Wraps the ordered list of timed lines that make up a hook's lyrics.
 */
package app.hooks

import kotlinx.collections.immutable.ImmutableList

data class Lyrics(
    val lines: ImmutableList<Line>,
)
