package app.ui

import kotlinx.coroutines.CoroutineScope

class ScrollForwardAction(
    val state: GenerationCall,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Stays on the last story instead of scrolling past the story count.
        if ((state.currentStoryIndex() + 1) < state.storyCount()) {
            state.animateScrollToPage(
                (state.currentStoryIndex() + 1),
            )
        }
    }
}
