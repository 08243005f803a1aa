/*
 * Creates a share link for a hook, hands it to the screen as a ShareLink effect, then records the
 * share with the hooks repository. Repository failures and a missing URL are folded into one
 * Either of Throwable, so both cases show the same error dialog.
 */
package com.calvazo.android.ui.screens.hooks.feed

import app.hooks.LocalHookData
import arrow.core.Either
import arrow.core.flatMap
import com.google.android.gms.internal.measurement.z1_2
import com.calvazo.android.R
import flow.Button
import flow.ButtonType
import flow.DialogSpec
import errors.toThrowable
import kotlinx.collections.immutable.persistentListOf
import mappers.toFeedEntry
import app.share.ShareTarget
import ui.model2.StringResource
import ui.model2.Url

private class ShareHookAction(
    private val viewModel: HooksFeedViewModel,
    private val hook: LocalHookData,
    private val target: ShareTarget
) {
    suspend operator fun invoke() {
        val hookId = hook.hookId
        val linkResult = viewModel
            .shareLinkRepository
            .createShareLink(hookId, "hook", target.value, hook.toFeedEntry())
            .mapLeft { it.toThrowable() }
            .flatMap {
                // A successful response with a null body or a null url becomes a Left
                // NullPointerException. It then follows the same error path as a repository
                // failure.
                it?.url?.let { url -> Either.Right(Url(url)) }
                    ?: Either.Left(NullPointerException("Link is null"))
            }

        when (linkResult) {
            is Either.Left -> {
                z1_2.w().a(linkResult.value)
                // The dialog has only a title and a single OK button, with no retry.
                viewModel
                    .topLevelErrorManager
                    .emit(
                        DialogSpec(
                            title = StringResource(R.string.suno_hook_share_link_failed_title),
                            buttons = persistentListOf(
                                Button(
                                    text = StringResource(R.string.suno_dialog_title_ok),
                                    type = ButtonType.DEFAULT
                                )
                            )
                        )
                    )
            }
            is Either.Right -> {
                val shareLink = linkResult.value.url
                // The effect is sent before shareHook runs. A failed shareHook call is therefore
                // only passed to z1_2.w().a and does not stop the share.
                viewModel.sendEffect(HooksFeedEffect.ShareLink(hookId, target, shareLink))
                when (
                    val result = viewModel
                        .hooksRepository
                        .shareHook(hookId, hook.toFeedEntry())
                ) {
                    is Either.Left -> z1_2.w().a(result.value.toThrowable())
                    is Either.Right -> Unit
                }
            }
        }
    }
}
