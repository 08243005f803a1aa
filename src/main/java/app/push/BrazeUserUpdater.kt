package app.push

import android.app.Activity
import android.content.Context
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import messaging.BrazeManager

/**
 * Configures Braze with the app's config and ends the activity's Braze session when it is
 * destroyed.
 */
class BrazeUserUpdater(override val braze: Braze, private val config: BrazeConfig) : BrazeManager {
    override fun configure(context: Context) {
        Braze.configure(context, config)
    }

    override fun onDestroy(activity: Activity) {
        braze.closeSession(activity)
    }
}
