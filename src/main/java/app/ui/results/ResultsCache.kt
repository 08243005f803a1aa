/*
 * Maps a tab to its cached results by ordinal: 1 reads public and 2 reads liked, so the order of
 * the constants matters.
 */
package app.ui.results

import kotlin.NoWhenBranchMatchedException

data class ResultsCache(val recent: TabState, val liked: TabState, val public: TabState) {
    fun resultsFor(tab: SongSelectArgs): TabState {
        val result = when (tab.ordinal) {
            0 -> recent
            1 -> this.public
            2 -> liked
            else -> throw NoWhenBranchMatchedException()
        }
        return result
    }
}
