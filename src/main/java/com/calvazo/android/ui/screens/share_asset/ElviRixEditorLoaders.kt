package com.calvazo.android.ui.screens.share_asset

import app.elvirix.coroutines.FetchCoroutine
import app.elvirix.coroutines.LyricsAlignmentCoroutine
import app.lyrics.LyricsLine
import app.songlist.Clip
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull
import lyrics.AlignedLyrics
import mappers.toClip

/**
 * The editor's song; null when it cannot be loaded, which puts the screen in its Error state.
 */
internal suspend fun fetchSong(viewModel: ElviRixEditorViewModel): Clip? =
    runCatching { viewModel.clipsRepository.fetchClip(viewModel.songId).firstOrNull()?.toClip() }
        .getOrNull()

/**
 * The song's aligned lyrics, which carry its waveform; null when the request fails.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun fetchAudioStream(viewModel: ElviRixEditorViewModel): AlignedLyrics? =
    coroutineScope { FetchCoroutine(viewModel).invoke(this) as AlignedLyrics? }

/**
 * The lyric lines with word timings, built from the aligned lyrics once [alignedLyrics] has them.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun fetchLyrics(
    alignedLyrics: Deferred<AlignedLyrics?>,
    viewModel: ElviRixEditorViewModel,
): ImmutableList<LyricsLine> = coroutineScope {
    LyricsAlignmentCoroutine(alignedLyrics, viewModel).invoke(this as CoroutineScope) as ImmutableList<LyricsLine>
}
