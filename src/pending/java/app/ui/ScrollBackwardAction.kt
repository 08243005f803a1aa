package app.ui

import kotlinx.coroutines.CoroutineScope

class ScrollBackwardAction(
    val state: GenerationCall,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Stays on the first story instead of scrolling below index 0.
        if ((state.currentStoryIndex()) - 1 >= 0) {
            state.animateScrollToPage(
                (state.currentStoryIndex()) - 1,
            )
        }
    }
}
