/*
 * Applies shaderBackground to the given modifier inside composed, negating the flag for index 0
 * and passing it as is for any other index.
 */
package app.ui4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlin.jvm.functions.Function3
import s8.shaderBackground

class ConditionalModifier(
    private val flag: Boolean,
    private val index: Int,
) : Function3<Modifier, Composer?, Int, Modifier> {
    override operator fun invoke(mod: Modifier, composer: Composer?, changed: Int): Modifier =
        mod.composed {
            when (index) {
                // CheckableContent passes checked with index 0, so a checked tile calls
                // shaderBackground(false).
                0 -> shaderBackground(!flag)
                else -> shaderBackground(flag)
            }
        }
}
