/*
 * Marks a hook as disliked through the repository. On success the feed moves forward one hook and
 * a not-interested snackbar is shown. On failure the error is turned into a Throwable and passed
 * to z1_2.w().a, and the feed stays where it is.
 */
package com.calvazo.android.ui.screens.hooks.feed

import app.hooks.LocalHookData
import arrow.core.Either
import com.google.android.gms.internal.measurement.z1_2
import errors.toThrowable
import mappers.toFeedEntry

private class DislikeHookAction(
    private val viewModel: HooksFeedViewModel,
    private val hook: LocalHookData
) {
    suspend operator fun invoke() {
        val hookId = hook.hookId
        when (
            val result = viewModel
                .hooksRepository
                .dislikeHook(hookId, hook.toFeedEntry())
        ) {
            is Either.Left -> z1_2.w().a(result.value.toThrowable())
            is Either.Right -> {
                val currentIndex = viewModel.state.value.currentIndex
                val lastIndex = viewModel.state.value.hooks.lastIndex
                // The step forward is capped at the last index. At index 2 of 10 hooks the target
                // is 3; at index 9 it stays 9.
                val targetIndex = (currentIndex + 1).coerceAtMost(lastIndex)
                viewModel.sendEffect(HooksFeedEffect.NavigateToTargetHook(targetIndex))
                viewModel.sendEffect(HooksFeedEffect.ShowSnackbar(SnackbarType.NotInterested))
            }
        }
    }
}
