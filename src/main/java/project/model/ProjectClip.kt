/*
 * Wraps a SongListData clip with a float relative index and a pinned flag.
 */
package project.model

import app.songlist.SongListData

data class ProjectClip(
    val clip: SongListData,
    val relativeIndex: Float,
    val pinned: Boolean
)
