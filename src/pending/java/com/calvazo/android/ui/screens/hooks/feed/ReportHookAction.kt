/*
 * Reports a hook through the repository. Success shows a HookReported snackbar. A failure is
 * converted to a Throwable and passed to z1_2.w().a, and the user sees no message.
 */
package com.calvazo.android.ui.screens.hooks.feed

import app.hooks.LocalHookData
import arrow.core.Either
import com.google.android.gms.internal.measurement.z1_2
import errors.toThrowable
import mappers.toFeedEntry

private class ReportHookAction(
    private val viewModel: HooksFeedViewModel,
    private val hook: LocalHookData
) {
    suspend operator fun invoke() {
        val hookId = hook.hookId
        when (
            val result = viewModel.hooksRepository.reportHook(hookId, hook.toFeedEntry())
        ) {
            is Either.Left -> z1_2.w().a(result.value.toThrowable())
            is Either.Right -> viewModel.sendEffect(HooksFeedEffect.ShowSnackbar(SnackbarType.HookReported))
        }
    }
}
