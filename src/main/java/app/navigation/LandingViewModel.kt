/*
 * ViewModel for the landing flow that only holds its analytics manager and screen-visit resolver.
 */
package app.navigation

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsManager
import app.navigation2.ScreenVisitResolver

class LandingViewModel(
  val analyticsManager: AnalyticsManager,
val screenVisitResolver: ScreenVisitResolver,
) : ViewModel() {
}
