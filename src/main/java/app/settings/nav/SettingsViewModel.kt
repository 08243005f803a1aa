/*
 * Hilt-provided view model that exposes three injected dependencies as public properties for the
 * settings screens; it holds no state or logic of its own.
 */
package app.settings.nav

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsManager
import app.navigation2.ScreenVisitResolver
import app.flags.TweaksEntryPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel
    @Inject
    constructor(
        val analyticsManager: AnalyticsManager,
        val screenVisitResolver: ScreenVisitResolver,
        val tweaksEntryPoint: TweaksEntryPoint,
    ) : ViewModel()
