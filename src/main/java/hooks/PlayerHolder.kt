/*
 * Holds the media3 Player instance passed in at construction.
 */
package hooks

import androidx.media3.common.Player

class PlayerHolder(val player: Player)
