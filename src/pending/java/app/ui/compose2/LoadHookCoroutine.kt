/*
 * Hides a creator through the recommendations repository, sending hookId as the creator id and the
 * hook content converted to feed entries.
 */
package app.ui.compose2

import app.common.toFeedEntry
import app.flow.collect.ContentType
import app.hooks.LocalHookData
import arrow.core.Either
import com.google.android.gms.internal.measurement.z1_2
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedViewModel

suspend fun loadHook(
    viewModel: HooksFeedViewModel,
    hookId: String,
    content: LocalHookData,
) {
    val result = viewModel.recommendationsRepository.hideCreator(
        creatorId = hookId,
        contentType = ContentType.Hook,
        isCreator = true,
        entries = content.toFeedEntry(),
    )

    // A Left value is passed to z1_2.w().a; a Right result needs no further work.
    when (result) {
        is Either.Left -> z1_2.w().a(result.value)
        is Either.Right -> Unit
    }
}
