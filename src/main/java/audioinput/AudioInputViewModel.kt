package audioinput

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsManager
import app.navigation2.ScreenVisitResolver

/**
 * The audio input nav graph's view model: it holds what the graph's destination listener
 * (NavDestinationListener, default type) needs to report screen visits.
 */
class AudioInputViewModel(
    @JvmField val analytics: AnalyticsManager,
    @JvmField val visitResolver: ScreenVisitResolver,
) : ViewModel()
