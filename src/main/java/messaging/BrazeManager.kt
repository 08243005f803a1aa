package messaging

import android.app.Activity
import android.content.Context
import com.braze.Braze

/**
 * Braze messaging for the signed-in user; [app.push.BrazeUserUpdater] is the implementation.
 */
interface BrazeManager {
    val braze: Braze

    fun configure(context: Context)

    fun onDestroy(activity: Activity)
}
