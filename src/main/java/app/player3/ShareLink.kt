/*
 * Player event carrying a song's created share URL and its target platform.
 */
package app.player3

import app.share.ShareTarget
import identifiers.Id
import ui.model2.Url

data class ShareLink(
    val songId: Id,
    val sharePlatform: ShareTarget,
    val link: Url,
) : PlayerEvent
