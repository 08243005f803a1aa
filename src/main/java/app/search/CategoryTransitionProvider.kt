/*
 * Builds the AnimatedContent transition for switching the shown search results. It looks up the
 * old and new category in the given order map and picks a horizontal slide from their positions,
 * or a cross-fade.
 */
package app.search

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import searchstate.SearchCategory

/**
 * Slides towards the newly selected category by its position in [categoryOrder],
 * and fades when the position is unchanged or unknown
 */
fun categoryTransitionSpec(
    categoryOrder: Map<SearchCategory, Int>
): AnimatedContentTransitionScope<ListContentState>.() -> ContentTransform = {
    val initialIndex = categoryOrder[initialState.category]
    val targetIndex = categoryOrder[targetState.category]
    if (targetIndex != null && initialIndex != null) {
        // A later category slides both contents towards the start edge. For example, with the
        // order Songs=0 and Artists=1, going from Songs to Artists gives 1 > 0 and takes this
        // branch.
        if (targetIndex > initialIndex) {
            slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) togetherWith
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start)
        } else if (targetIndex < initialIndex) {
            slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End) togetherWith
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
        } else {
            // Equal indices, such as a change only in isLoading within one category, fade instead.
            fadeIn() togetherWith fadeOut()
        }
    } else {
        // A category missing from the map gives a null index and falls back to the fade.
        fadeIn() togetherWith fadeOut()
    }
}
