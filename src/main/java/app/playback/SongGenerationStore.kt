/*
 * Holds generation state in a StateFlow whose updates go through update, so concurrent changes
 * don't lose each other. The two id sets can overlap, and refresh removes ready ids from the
 * generating set.
 */
package app.playback

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SongGenerationStore {
    val state = MutableStateFlow(SongGenerationState(
        generatingClipIds = emptySet(),
        readyClipIds = emptySet(),
    ))

    private val events = MutableSharedFlow<Unit>()

    /**
     * Replaces the whole generating set; add instead merges into it.
     */
    fun setGeneratingClipIds(generatingClipIds: Set<String>) {
        state.update {
            it.copy(
                generatingClipIds = generatingClipIds,
            )
        }
    }

    /**
     * Set union, so duplicates collapse, and the ready set is untouched.
     */
    fun addGeneratingClipIds(clipIds: Set<String>) {
        state.update {
            it.copy(
                generatingClipIds = clipIds.toSet() + it.generatingClipIds,
            )
        }
    }

    /** True while some clip is generating and not yet reported ready. */
    fun hasPendingGenerations(): Boolean = state.value.let { (it.generatingClipIds - it.readyClipIds).isNotEmpty() }

    /** Settles finished generations: clips reported ready stop counting as generating. */
    fun refresh() {
        // Generating {a, b} with ready {b} becomes generating {a}, and readyClipIds keeps b.
        state.update { it.copy(generatingClipIds = it.generatingClipIds - it.readyClipIds) }
    }
}
