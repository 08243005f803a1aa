/*
 * Toggles a like on a hook by sending Unlike when it is currently liked and Like otherwise, with
 * the hook's feed entry as the logging payload. On a Left result, the feed entry with the same
 * hookId is replaced by the passed-in hook, so the caller must pass the hook as it was before any
 * local change. The error is then converted to a Throwable.
 */
package app.ui.compose2

import app.feed.toFeedEntry
import app.hooks.LocalHookData
import app.logging.toLoggingPayload
import app.network.toThrowable
import com.google.android.gms.internal.measurement.z1_2
import com.calvazo.android.common_networking.remote.entities.RemoteHookReactionBody
import com.calvazo.android.common_networking.remote.entities.RemoteHookReactionBody.Action
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedViewModel

suspend fun HookReactionCoroutine(
    currentlyLiked: Boolean,
    viewModel: HooksFeedViewModel,
    hook: LocalHookData,
) {
    val newReaction = if (currentlyLiked) Action.Unlike else Action.Like
    viewModel.hooksRepository.service.setHookReaction(
        hookId = hook.hookId,
        body = RemoteHookReactionBody(
            reaction = newReaction,
            feedEntry = hook.toFeedEntry().toLoggingPayload(),
        ),
    ).onLeft { ex ->
        // Puts the hook back as it was before the reaction was sent.
        viewModel.reduce { copy(hooks = hooks.map { h -> if (h.hookId == hook.hookId) hook else h }) }
        z1_2.w().a(ex.toThrowable())
    }
}
