/*
 * Applies one deep-link action to the home view model by setting a flag, changing home state,
 * starting clip playback, emitting a redirect event or storing a pending redirect. After the
 * action is handled, the deferred deep link is marked consumed. collect is a suspend function
 * because emitting the playlist redirect can suspend. Every branch falls through to the consume
 * call at the end, so each call consumes the deep link once.
 */
package app.nav

import androidx.lifecycle.viewModelScope
import app.continuations.DeeplinkAction
import app.continuations.OnAlertsOpened
import app.continuations.OnClipIdDeeplink
import app.continuations.OnHookIdDeeplink
import app.continuations.OnNotificationsOpened
import app.continuations.OnPlaylistIdDeeplink
import app.continuations.OnProfileIdDeeplink
import app.continuations.OnSettingsOpened
import ui.model2.UserHandle
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class ActionCollector(private val viewModel: HomeViewModel) {

    suspend fun collect(action: DeeplinkAction) {
        when (action) {
            is OnAlertsOpened -> {
                viewModel.alertsRead.update { true }
            }

            is OnSettingsOpened -> {
                viewModel.settingsOpened.update { true }
            }

            is OnNotificationsOpened -> {
                viewModel.homeState.update {
                    it.copy(selectedTabDestination = NavDestination.Home.NotificationScreenDestination)
                }
            }

            is OnClipIdDeeplink -> {
                // Playback is launched in viewModelScope, so the collection outlives this call.
                // Each player the flow emits is played. Because catch sits after onEach, errors
                // from play() are also reported to Crashlytics instead of ending the scope's
                // coroutine with an exception.
                viewModel.mediaManager.observeClip(action.clipId)
                    .onEach { player ->
                        player.play()
                    }
                    .catch { error ->
                        ErrorReporter(viewModel).report(error)
                    }
                    .launchIn(viewModel.viewModelScope)
                viewModel.clipOpened.update { true }
            }

            is OnPlaylistIdDeeplink -> {
                // Internal sources get a redirect event for the UI, while external links load the
                // playlist through the view model.
                if (action.fromInternalSource) {
                    viewModel.redirectChannel.emit(
                        RedirectToPlaylist(playlistId = action.playlistId)
                    )
                } else {
                    viewModel.loadPlaylist(playlistId = action.playlistId)
                }
            }

            is OnHookIdDeeplink -> {
                // Only the latest hook redirect is kept, so a second hook link replaces the first.
                viewModel.pendingHookRedirect.update {
                    HookRedirectData(hookId = action.hookId, commentId = action.commentId)
                }
            }

            is OnProfileIdDeeplink -> {
                // A null handle in the action clears any pending profile redirect.
                viewModel.pendingProfileHandle.update {
                    action.userHandle?.let { handle -> UserHandle(handle = handle) }
                }
            }
        }

        // This runs after every branch, so the link counts as consumed even if its launched
        // playback flow fails later.
        viewModel.deferredDeepLinkManager.consume()
    }
}
