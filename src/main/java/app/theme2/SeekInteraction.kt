package app.theme2

import kotlin.time.Duration

/**
 * A seek gesture on an audio player, in its three steps: the owner pauses on start, moves the
 * position on each update and resumes on stop.
 */
interface SeekInteraction {
    fun onSeekStart()

    fun onSeekUpdate(position: Duration)

    fun onSeekStop()
}
