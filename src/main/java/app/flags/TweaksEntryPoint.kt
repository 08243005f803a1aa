package app.flags

import android.content.Context

/**
 * Entry point of the debug tweaks screen (a separate debug-only module). This is a release build,
 * which ships without it, so there is nothing to set up.
 */
class TweaksEntryPoint {
    fun init(context: Context) {
    }
}
