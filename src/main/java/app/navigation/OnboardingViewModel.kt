package app.navigation

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsManager
import app.navigation2.ScreenVisitResolver
import app.mmp.MmpManager
import app.statsig.FeatureGate
import app.statsig.StatsigManager
import com.singular.sdk.Singular
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

internal class OnboardingViewModel(
    statsigManager: StatsigManager,
    val analyticsManager: AnalyticsManager,
    val screenVisitResolver: ScreenVisitResolver,
    mmpManager: MmpManager
) : ViewModel() {

    /**
     * The gate is read once at construction, so later gate changes don't reach this screen.
     */
    val profilePictureState = MutableStateFlow(ProfilePictureData(statsigManager.isEnabled(FeatureGate.ADD_PROFILE_PICTURE)))
    /**
     * No replay buffer: events emitted before a collector subscribes are dropped.
     */
    val events = MutableSharedFlow<OnboardingStep>()

    /** The step on screen; the graph starts on the name step. */
    private var step: OnboardingStep = WhatsYourNameStep

    init {
        // Fires once per ViewModel instance, not per screen visit.
        Singular.event("sng_complete_registration")
    }

    /**
     * Emits the step after the one on screen: name, handle, profile photo (only with its gate on),
     * notifications, done.
     */
    suspend fun goToNextStep() {
        val next = when (step) {
            WhatsYourNameStep -> UsernameHandleStep
            UsernameHandleStep -> if (profilePictureState.value.addProfilePictureEnabled) AddProfilePhotoStep else AllowNotificationsStep
            AddProfilePhotoStep -> AllowNotificationsStep
            AllowNotificationsStep, DoneStep -> DoneStep
        }
        step = next
        events.emit(next)
    }
}
