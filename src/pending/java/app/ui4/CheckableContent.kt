/*
 * Draws a clipped, clickable option tile, 64 dp tall, that crossfades between its row content and
 * a progress spinner. The base modifier is passed to A1_2.p together with the API 33 check and two
 * modifier lambdas. The visible flag drives one animated value that fades the spinner in and the
 * row out together.
 */
package app.ui4

import F0.h_2
import android.os.Build
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.A1_2
import o1.c_2

class CheckableContent(
    private val modifier: Modifier,
    private val checked: Boolean,
    private val onClick: () -> Unit,
    private val visible: Boolean,
    private val content: @Composable RowScope.() -> Unit,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // First modifier lambda on API 33+, the second one below
        val clipModifier =
            A1_2.p(
                modifier.clip(h_2.a)
                    .height(64.dp),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU,
                ConditionalModifier(checked, 0),
                ModifierLambda.withBorder,
            )
        // Box stacks the spinner and the row in the same place, so only their alpha values decide
        // which one shows.
        Box(
            modifier = clipModifier
                .clickable(
                    enabled = !checked,
                    onClick = { onClick() },
                )
                .padding(horizontal = 16.dp),
            contentAlignment = c_2.e,
        ) {
            // Animates between 0 and 1 whenever visible changes. At a midpoint of 0.5, the spinner
            // and the row are each at half opacity, because their alphas always sum to 1.
            val animatedProgress =
                animateFloatAsState(
                    targetValue = if (visible) 1f else 0f,
                )
            CircularProgressIndicator(
                modifier = Modifier
                    .alpha(animatedProgress.value)
                    .padding(horizontal = 8.dp)
                    .size(24.dp),
                color = LocalContentColor.current,
            )
            Row(
                verticalAlignment = c_2.k,
                modifier = Modifier.alpha(1f - animatedProgress.value),
                content = content,
            )
        }
    }
}
