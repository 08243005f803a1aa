/*
 * A song event asking to share a song's video on a platform. toString passes songId through Id.
 */
package app.clip

import app.share.VideoSharePlatform
import identifiers.Id

data class ShareVideo(
    val songId: String,
    val sharePlatform: VideoSharePlatform
) : SongEvent {

    override fun toString(): String =
        "ShareVideo(songId=" + Id(this.songId) + ", sharePlatform=" + this.sharePlatform + ")"
}
