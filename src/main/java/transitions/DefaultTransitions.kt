package transitions

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/** How a screen of the app's nav hosts comes in: a fade, as navigation-compose does by default. */
val defaultEnterTransition: EnterTransition = fadeIn(animationSpec = tween(700))

/** How a screen of the app's nav hosts goes out: a fade. */
val defaultExitTransition: ExitTransition = fadeOut(animationSpec = tween(700))
