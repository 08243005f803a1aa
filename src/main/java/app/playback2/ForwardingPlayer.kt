/*
 * Wraps a Player and delegates every Player method to it.
 */
package app.playback2

import androidx.media3.common.Player

class ForwardingPlayer(val player: Player) : Player by player
