package app.player6

import androidx.media3.common.Player

/**
 * Repeat setting of the play queue; value is the matching Player.REPEAT_MODE_* constant.
 */
enum class RepeatMode(val value: Int) {
    REPEAT_MODE_NONE(Player.REPEAT_MODE_OFF),
    REPEAT_MODE_ONE(Player.REPEAT_MODE_ONE),
    REPEAT_MODE_ALL(Player.REPEAT_MODE_ALL),
}
