package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3
import s8.shaderBackground

class ConditionalModifier(
    private val flag: Boolean,
    private val index: Int,
) : Function3<Modifier, Composer?, Int, Modifier> {
    @Composable
    override operator fun invoke(mod: Modifier, composer: Composer?, changed: Int): Modifier =
        when (index) {
            0 -> mod.shaderBackground(!flag)
            else -> mod.shaderBackground(flag)
        }
}
