package app.navigation

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsManager

/**
 * A graph's view model that reports each destination's route to analytics as it is
 * (NavDestinationListener type 6).
 */
open class ScreenTrackerHolder(@JvmField val tracker: AnalyticsManager) : ViewModel()
