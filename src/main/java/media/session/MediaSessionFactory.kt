/*
 * Holds the context, the shared player holder and the media callback together in one object.
 */
package media.session

import android.content.Context
import app.player.PlayerHolder
import app.playback.MediaCallback

class MediaSessionFactory(
    val context: Context,
    val sharedPlayer: PlayerHolder,
    val mediaCallback: MediaCallback,
)
