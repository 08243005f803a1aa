/*
 * A song event asking to share a link on a target platform. toString renders songId through Id and
 * link through Url instead of printing the raw strings.
 */
package app.clip

import app.share.ShareTarget
import identifiers.Id
import ui.model2.Url

data class ShareLink(
    val songId: String,
    val sharePlatform: ShareTarget,
    val link: String
) : SongEvent {

    override fun toString(): String =
        "ShareLink(" +
            "songId=" + Id(this.songId) + ", " +
            "sharePlatform=" + this.sharePlatform + ", " +
            "link=" + Url(this.link) +
        ")"
}
