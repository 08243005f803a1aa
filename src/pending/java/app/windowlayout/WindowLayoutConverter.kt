/*
 * Converts extension WindowLayoutInfo into WindowLayoutInfo2, keeping only folding features whose
 * type, state and bounds are valid for the current window. computeWindowLayout chooses a density
 * helper and a metrics calculator by SDK level and computes the window metrics. It then passes
 * those metrics and the info to convertWindowLayoutInfo. That function maps each feature through
 * convertFoldingFeature and drops every null result.
 */
package app.windowlayout

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.window.extensions.layout.FoldingFeature
import androidx.window.extensions.layout.WindowLayoutInfo
import arrays.ArrayUtils
import core.dispatch.FoldFeature
import core.dispatch.FoldState
import core.dispatch.WindowLayoutInfo2
import core.dispatch.WindowMetricsInfo
import geometry.Bounds
import metrics.DensityHelper
import metrics.WindowMetricsApi30
import metrics.WindowMetricsApi34
import metrics.WindowMetricsCompat

object WindowLayoutConverter {
    @JvmStatic
    fun convertFoldingFeature(
        windowMetrics: WindowMetricsInfo,
        oemFeature: FoldingFeature,
    ): FoldFeature? {
        val foldType: FoldState
        // Only the fold and hinge types, and only the half-opened and flat states, are kept; any
        // other value rejects the feature with null.
        when (oemFeature.type) {
            FoldingFeature.TYPE_FOLD -> foldType = FoldState.FOLD
            FoldingFeature.TYPE_HINGE -> foldType = FoldState.HINGE
            else -> return null
        }
        val foldOrientation: FoldState
        when (oemFeature.state) {
            FoldingFeature.STATE_HALF_OPENED -> foldOrientation = FoldState.HALF_OPENED
            FoldingFeature.STATE_FLAT -> foldOrientation = FoldState.FLAT
            else -> return null
        }
        val convertedBounds = Bounds(oemFeature.bounds)
        // Example in a 1080x2000 window: a fold 1080 wide and 0 tall passes every check; a 100x100
        // box fails because it matches neither dimension; a 1080x2000 box fails because it covers
        // the whole window.
        val bounds = windowMetrics.metrics.currentBounds()
        // Bounds must not be zero in both dimensions.
        if (convertedBounds.height() == 0 && convertedBounds.width() == 0) {
            return null
        }

        // Bounds must match the window's full width or full height.
        if (convertedBounds.width() != bounds.width() &&
            convertedBounds.height() != bounds.height()
        ) {
            return null
        }

        // Bounds must reach the window's width or height.
        if (convertedBounds.width() < bounds.width() &&
            convertedBounds.height() < bounds.height()
        ) {
            return null
        }

        // Bounds must not cover the whole window.
        if (convertedBounds.width() == bounds.width() &&
            convertedBounds.height() == bounds.height()
        ) {
            return null
        }
        return FoldFeature(
            Bounds(oemFeature.bounds),
            foldType,
            foldOrientation,
        )
    }

    /**
     * Display features that are not folding features are dropped, as are folds rejected by
     * convertFoldingFeature, so the resulting list can be empty.
     */
    @JvmStatic
    fun convertWindowLayoutInfo(
        windowMetrics: WindowMetricsInfo,
        info: WindowLayoutInfo,
    ): WindowLayoutInfo2 =
        WindowLayoutInfo2(
            info.displayFeatures.mapNotNull { feature ->
                when (feature) {
                    is FoldingFeature -> convertFoldingFeature(windowMetrics, feature)
                    else -> null
                }
            },
        )

    @JvmStatic
    fun computeWindowLayout(
        context: Context,
        info: WindowLayoutInfo,
    ): WindowLayoutInfo2 {
        val sdk = Build.VERSION.SDK_INT
        // On SDK 34 or later the density helper comes from the API 34 path; otherwise the legacy
        // helper is used.
        val density: DensityHelper = if (sdk >= 34) {
            WindowMetricsApi34.densityHelper
        } else {
            WindowMetricsCompat.legacyDensityHelper
        }
        ArrayUtils.listOf(arrayOf(1, 2, 4, 8, 16, 32, 64, 128))
        var calculator = WindowMetricsCompat.legacyCalculator
        val api30Calculator = WindowMetricsApi30.calculator
        val api34Calculator = WindowMetricsApi34.calculator
        // On SDK 30 or later the metrics are computed from any Context, using the API 34
        // calculator on SDK 34 and above and the API 30 calculator below that.
        if (sdk >= 30) {
            if (sdk >= 34) {
                calculator = api34Calculator
            } else if (sdk >= 30) {
                calculator = api30Calculator
            }
            return convertWindowLayoutInfo(calculator.computeForContext(context, density), info)
        }
        // Below SDK 30 only SDK 29 with an Activity is accepted; there the legacy calculator stays
        // selected and the metrics come from the Activity.
        if (sdk < 29 || context !is Activity) {
            throw UnsupportedOperationException(
                "Display Features are only supported after Q. Display features for non-Activity contexts are not expected to be reported on devices running Q."
            )
        }
        if (sdk >= 34) {
            calculator = api34Calculator
        } else if (sdk >= 30) {
            calculator = api30Calculator
        }
        return convertWindowLayoutInfo(calculator.computeForActivity(context, density), info)
    }
}
