package app.actions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.clerk.AuthManager
import app.billing.SubscriptionStatusUpdater
import app.core2.PrefsDataStoreManager
import app.flags.TweaksEntryPoint
import app.playback.PlaybackController
import app.session.config.SessionConfigRepository
import com.calvazo.android.common_db.database.AppDatabase
import com.calvazo.android.common_networking.remote.user.UserService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

/**
 * The settings account screen: plan, credits and model choice with their upsell dialogs, and
 * deleting the account ([DeleteAccountAction]).
 */
class AccountViewModel(
    val authManager: AuthManager,
    val userService: UserService,
    val configRepository: SessionConfigRepository,
    val subscriptionRepository: SubscriptionStatusUpdater,
    val player: PlaybackController,
    val preferencesHolder: PrefsDataStoreManager,
    val database: AppDatabase,
    val tweaksEntryPoint: TweaksEntryPoint,
) : ViewModel() {
    /** Loading until the first subscription and session refresh; nothing chosen yet. */
    val uiState = MutableStateFlow(
        AccountUiState(true, "", null, false, false, false, false, false, null, false, emptyList())
    )

    init {
        // The screen's plan, credits and models follow the stored subscription; the first refresh
        // fills it (nothing else loads this view model's state).
        subscriptionRepository.subscriptionInfo.onEach { SubscriptionStateUpdater(this).update(it) }.launchIn(viewModelScope)
        viewModelScope.launch { InitialLoader(this@AccountViewModel).load() }
    }

    /** Closes whichever upsell dialog is open. */
    fun dismissDialog() {
        uiState.update { it.copy(showAukUpsellDialog = false, showV45PlusUpsellDialog = false, showV5UpsellDialog = false) }
    }
}
