/*
 * Provides one composable body chosen by tag. Tag 0 turns a derived Offset into a smoothly
 * animated one and hands a reader of it to content, returning the resulting Modifier. Any other
 * tag draws a sheet with a title, a close button, four choice chips and a submit button; choosing
 * a chip stores its text, and submitting passes that text to content before calling onDismiss.
 */
package app.paywall2

import app.feedback.SubmitButtonContent
import app.res.R
import app.theme.AppTheme
import app.ui.buttons.DrawableIconButton
import app.ui.compose.ActionChip
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * The callbacks change role by tag: for tag 0 onDismiss supplies the target Offset and content
 * builds a Modifier from a position reader; otherwise they are the close and submit actions.
 */
internal class TransitionSpec(
    private val onDismiss: () -> Any?,
    private val content: (Any?) -> Any?,
    private val tag: Int
) {

    @Composable
    operator fun invoke(p1: Any?): Any? {
        return when (tag) {
            0 -> {
                // Анимированная позиция, догоняющая целевую точку
                val colorState = remember { derivedStateOf(onDismiss) }
                val animated = remember {
                    // Starts at the first target, so the first composition shows no animation.
                    Animatable(colorState.value as Offset, TransitionDefaults.converter, TransitionDefaults.threshold)
                }
                // Keyed on Unit, the collector lives as long as the composition. Each new target
                // launches its own animateTo, and Animatable cancels a running animation when a
                // newer one starts, so the position always heads for the latest target.
                LaunchedEffect(Unit) {
                    snapshotFlow { colorState.value as Offset }.collect { value ->
                        launch(block = AnimateColorCoroutine(animated, value))
                    }
                }
                val animatedState = animated.asState()
                // A lambda is passed rather than the current value, so the animated state is read
                // wherever content invokes it.
                content { animatedState.value } as Modifier
            }
            else -> {
                // Лист с выбором варианта и кнопкой подтверждения
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    Box(modifier = Modifier.fillMaxWidth().height(96.dp)) {
                        var d = stringResource(R.string.sheet_title)
                        Text(
                            text = d,
                            modifier = Modifier.align(Alignment.Center),
                            style = AppTheme.typography.title
                        )
                        DrawableIconButton(
                            Modifier.align(Alignment.CenterEnd).padding(24.dp),
                            2131230931,
                            stringResource(2131886275),
                            onClick = onDismiss
                        )
                    }
                    val l = listOf(stringResource(R.string.sheet_item_1), stringResource(R.string.sheet_item_2),
                        stringResource(R.string.sheet_item_3), stringResource(R.string.sheet_item_4))
                    // Holds the chosen chip text; it starts null and can only be replaced by
                    // another chip, never cleared.
                    val selected = remember { mutableStateOf<String?>(null) }
                    Column {
                        for (t in l) {
                            val iS = selected.value == t
                            ActionChip(null, {
                                selected.value = t
                            }, t, iS)
                        }
                    }
                    // The weighted spacer takes the leftover height, keeping the button row at the
                    // bottom above the navigation bar inset.
                    Spacer(modifier = Modifier.weight(1f))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .windowInsetsPadding(WindowInsets.navigationBars)
                            .padding(vertical = 16.dp)
                    ) {
                        // Disabled until a chip is chosen, so this click always hands content a
                        // non-null string.
                        Button(
                            onClick = {
                                content(selected.value)
                                onDismiss()
                            },
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                            enabled = selected.value != null,
                            shape = RoundedCornerShape(8),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = AppTheme.colors.accent,
                                contentColor = AppTheme.colors.primaryBackground
                            ),
                            content = { SubmitButtonContent() }
                        )
                    }
                }
                // The sheet branch yields Unit because invoke returns a value for every tag.
                Unit
            }
        }
    }
}
