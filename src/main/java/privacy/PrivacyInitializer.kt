package privacy

import android.content.Context

/**
 * Debug-only privacy tooling. This is a release build, which ships none, so there is nothing to
 * enable.
 */
object PrivacyInitializer {
    fun enableDebugPrivacy(context: Context) {
    }
}
