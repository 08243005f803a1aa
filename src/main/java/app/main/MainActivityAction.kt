/*
 * Ordinal 0 returns the activity's intent; any other ordinal opens a Braze session on the
 * activity, which requires brazeManager to be a BrazeUserUpdater.
 */
package app.main

import app.push.BrazeUserUpdater
import com.calvazo.android.MainActivity

internal class MainActivityAction(private val activity: MainActivity, private val ordinal: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        when (ordinal) {
            0 -> return activity.intent
            else -> {
                (activity.brazeManager as BrazeUserUpdater).braze.openSession(activity)
                return Unit
            }
        }
    }
}
