/*
 * Player event asking to share a song's video on a platform.
 */
package app.player3

import app.share.VideoSharePlatform
import identifiers.Id

data class ShareVideo(
    val songId: Id,
    val sharePlatform: VideoSharePlatform,
) : PlayerEvent
