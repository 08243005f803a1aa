/*
 * Produces WindowMetricsSnapshot values that pair window bounds with density, either for an
 * Activity or for a plain Context, and acts as a DensityCompatHelper itself. The activity path
 * takes bounds from a helper call and density from whichever helper is passed in; the context path
 * and getDensity read the system WindowManager's current metrics.
 */
package app.windowmetrics

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import core.dispatch.WindowMetricsSnapshot
import window.embedding.WindowBoundsInfo

class WindowMetricsCalculator : DensityCompatHelper, WindowBoundsProvider {

    override fun getWindowBounds(
        activity: Activity,
        densityCompatHelper: DensityCompatHelper,
    ): WindowMetricsSnapshot {
        val windowBounds = WindowBoundsInfo(ProfilePhotoEffectCollector.onSkipToNextScreen().computeBounds(activity))
        val density = densityCompatHelper.getDensity(activity)
        return WindowMetricsSnapshot(windowBounds, density)
    }

    override fun getContextWindowBounds(
        context: Context,
        densityCompatHelper: DensityCompatHelper,
    ): WindowMetricsSnapshot {
        // Ignores the densityCompatHelper argument. The !! throws NullPointerException if no
        // WindowManager is returned, and currentWindowMetrics is read twice, once for each field.
        val windowManager = context.getSystemService(WindowManager::class.java)!!
        return WindowMetricsSnapshot(
            bounds = windowManager.currentWindowMetrics.bounds,
            density = windowManager.currentWindowMetrics.density
        )
    }

    override fun getDensity(context: Context) = context.getSystemService(WindowManager::class.java)!!.currentWindowMetrics.density

    companion object {
        /**
         * Two separate instances of a class with no fields; either behaves the same in every
         * method.
         */
        val activityInstance: WindowMetricsCalculator = WindowMetricsCalculator()

        val contextInstance: WindowMetricsCalculator = WindowMetricsCalculator()
    }
}
