package app.ui.state

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

/**
 * The landing nav host's transitions, cases 21 and 22 of the merged [UiStateLambda]: screens
 * change without an animation (21 enters, 22 exits).
 */
class NavTransitionLambda(private val cc: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when(cc) {
	21 -> {
		p as AnimatedContentTransitionScope<*>
		EnterTransition.None
	}
	22 -> {
		p as AnimatedContentTransitionScope<*>
		ExitTransition.None
	}
	else -> throw IllegalArgumentException("No transition $cc")
}
}
