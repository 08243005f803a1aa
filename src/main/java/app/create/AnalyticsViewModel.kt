/*
 * A view model that exposes an analytics manager and a screen visit resolver.
 */
package app.create

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsManager
import app.navigation2.ScreenVisitResolver

class AnalyticsViewModel(
    val analyticsManager: AnalyticsManager,
    val screenVisitResolver: ScreenVisitResolver,
) : ViewModel()
