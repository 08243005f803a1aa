/*
 * Fetches lyrics for one hook and moves every line and word timing onto the hook's clip, then
 * dispatches them to the view model as LyricsLoaded. The repository is asked with a one-element
 * list, and the result map is read back with the same Id. Nothing is dispatched on a Left result
 * or when the map has no entry for that Id.
 */
package com.calvazo.android.ui.screens.hooks.feed

import app.hooks.LocalHookData
import app.hooks.Word
import arrow.core.Either
import identifiers.Id
import kotlinx.collections.immutable.toImmutableList

internal class LyricsLoader(
    private val viewModel: HooksFeedViewModel
) {
    suspend operator fun invoke(hook: LocalHookData) {
        val hookId = hook.hookId
        val requestedHookId = Id(hookId)
        when (val result = viewModel.hooksRepository.fetchLyrics(listOf(requestedHookId))) {
            is Either.Left -> Unit
            is Either.Right -> {
                val lyrics = result.value[requestedHookId] ?: return
                // Timings are shifted so that they are relative to the start of the clip
                val clipTime = -hook.clipTime.start
                val loadedHookId = hook.hookId
                // Only the times change. Text is carried over, and both the line and word lists
                // are rebuilt as immutable lists.
                val offsetLyrics = lyrics.copy(
                    lines = lyrics.lines.map { line ->
                        line.copy(
                            startTime = line.startTime + clipTime,
                            endTime = line.endTime + clipTime,
                            words = line.words.map { word ->
                                Word(
                                    startTime = word.startTime + clipTime,
                                    endTime = word.endTime + clipTime,
                                    text = word.text
                                )
                            }.toImmutableList()
                        )
                    }.toImmutableList()
                )
                viewModel.dispatch(HooksFeedEvent.LyricsLoaded(loadedHookId, offsetLyrics))
            }
        }
    }
}
