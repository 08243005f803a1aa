/*
 * ViewModel with no logic of its own, holding analytics and screen-visit dependencies.
 */
package profile

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsManager
import app.navigation2.ScreenVisitResolver

class ProfileViewModel(
    val analyticsManager: AnalyticsManager,
    val screenVisitResolver: ScreenVisitResolver
) : ViewModel()
