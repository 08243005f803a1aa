/*
 * Turns view-model effects into UI work on the feed screen: pager scrolling, snackbars, navigation
 * callbacks and Android share intents. invoke routes each effect. Scroll effects suspend on the
 * shared PagerState, while sharing and snackbars run in the injected scope. Sharing pauses the
 * PlayerState before it starts any intent.
 */
package com.calvazo.android.ui.screens.hooks.feed

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SnackbarHostState
import androidx.core.net.toUri
import app.ui.compose2.CreatorClickAction
import app.ui.compose2.ResetScrollBlock
import com.calvazo.android.BuildConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import player.PlayerState
import app.share.ShareTarget

internal class HooksFeedEffectHandler(
    private val scope: CoroutineScope,
    private val onEvent: (CreatorClickAction) -> Unit,
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
    private val listState: PagerState,
    private val playerState: PlayerState
) {
    /**
     * Suspends until the effect finishes, except ShareLink and ShowSnackbar, which launch into scope
     * and return at once.
     */
    suspend operator fun invoke(effect: HooksFeedEffect) {
        when (effect) {
            is HooksFeedEffect.ShareLink -> shareLink(effect)
            is HooksFeedEffect.NavigateToProfile -> {
                // The handle is wrapped in a CreatorClickAction and passed to onEvent
                // synchronously. What navigation follows depends on that callback.
                onEvent(CreatorClickAction(effect.handle))
            }
            is HooksFeedEffect.ShowSnackbar -> scope.launch { snackbarHostState.showSnackbar(context.getString(effect.type.resId)) }
            is HooksFeedEffect.NavigateToTargetHook -> listState.animateScrollToPage(effect.targetIndex)
            // PreventUserInput priority keeps user drags from interrupting ResetScrollBlock while
            // it moves the pager.
            HooksFeedEffect.ResetScroll -> listState.scroll(MutatePriority.PreventUserInput, ResetScrollBlock(listState))
        }
    }

    private fun shareLink(effect: HooksFeedEffect.ShareLink) {
        scope.launch {
            // Playback is paused first for every target, including SuppressShareTarget, and
            // nothing here resumes it.
            playerState.pause()
            try {
                when (effect.shareTarget) {
                    ShareTarget.Unknown, ShareTarget.SystemUiShare -> {
                        // Unknown falls back to the same system chooser as SystemUiShare. The null
                        // title leaves the chooser with its default title.
                        val sendIntent = Intent.createChooser(
                            Intent().apply {
                                action = Intent.ACTION_SEND
                                putExtra(Intent.EXTRA_TEXT, effect.shareUrl)
                                type = "text/plain"
                            },
                            null
                        )
                        context.startActivity(sendIntent)
                    }
                    ShareTarget.Messages -> {
                        val intent = Intent(Intent.ACTION_SENDTO)
                        intent.apply {
                            // The smsto: URI carries no recipient; the link is passed only as
                            // EXTRA_TEXT.
                            data = "smsto:".toUri()
                            putExtra(Intent.EXTRA_TEXT, effect.shareUrl)
                        }
                        context.startActivity(intent)
                    }
                    ShareTarget.Snapchat -> {
                        context.startActivity(
                            Intent(Intent.ACTION_SEND).also { intent ->
                                intent.setType("text/plain")
                                intent.putExtra(Intent.EXTRA_TEXT, effect.shareUrl)
                                // setPackage limits the intent to that one app. If the app is not
                                // installed, startActivity throws ActivityNotFoundException, which
                                // the catch below handles.
                                intent.setPackage("com.snapchat.android")
                            }
                        )
                    }
                    ShareTarget.Instagram -> {
                        context.startActivity(
                            Intent(Intent.ACTION_SEND).also { intent ->
                                intent.setType("text/plain")
                                intent.putExtra(Intent.EXTRA_TEXT, effect.shareUrl)
                                intent.setPackage("com.instagram.android")
                            }
                        )
                    }
                    ShareTarget.SuppressShareTarget -> {
                        // do nothing
                    }
                }
            } catch (exception: Exception) {
                // Failures to start an activity are rethrown out of the coroutine in debug builds
                // and dropped without notice in release builds.
                if (BuildConfig.DEBUG) {
                    throw exception
                }
            }
        }
    }
}
