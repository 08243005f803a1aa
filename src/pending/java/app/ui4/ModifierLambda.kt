/*
 * Builds a modifier chosen by index. Index 0 paints the outline shield drawable, 1 applies
 * shaderBackground with no arguments, and any other index paints the check circle drawable. Using
 * composed defers building the modifier to composition, which painterResource requires.
 */
package app.ui4

import L1.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.paint
import androidx.compose.ui.res.painterResource
import kotlin.jvm.functions.Function3
import s8.shaderBackground

class ModifierLambda(
    private val index: Int,
) : Function3<Modifier, Composer?, Int, Modifier> {
    companion object {
        /**
         * Shared instances for indexes 0 to 2; CheckableContent uses withBorder, which is index 0.
         */
        val withBorder = ModifierLambda(0)
        val withPadding = ModifierLambda(1)
        val withIcon = ModifierLambda(2)
    }

    override operator fun invoke(mod: Modifier, composer: Composer?, changed: Int): Modifier =
        mod.composed {
            when (index) {
                0 -> paint(painterResource(R.drawable.outline_shield_24), contentScale = q_2.b)
                1 -> shaderBackground()
                else -> paint(painterResource(R.drawable.check_circle_24))
            }
        }
}
