/*
 * Builds the custom-mode section: a header, content that cross-fades whenever customMode flips,
 * and an actions row. Header and actions receive remembered wrappers of the caller's callbacks.
 * The dismiss action launches ResetLoadingEffect in the supplied coroutine scope with flowHolder
 * as the sheet state, so the sheet hides first and composerState then becomes false.
 */
package app.ui.events

import X0.i2_2
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.CustomModeActions
import components.CustomModeHeader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CustomModeCard(
    val customMode: Boolean,
    val enabled: Boolean,
    val onPrimaryClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
    val selectedModel: Boolean?,
    val prompt: String,
    val showHint: Boolean,
    val onSubmit: () -> Unit,
    val onSelect: (Any?) -> Unit,
    val coroutineScope: CoroutineScope,
    val flowHolder: i2_2,
    val onContentChanged: (Any?) -> Unit,
    val composerState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Keying remember on each callback keeps the wrapper stable, so CustomModeHeader gets
            // the same lambda until that callback changes.
            val primaryClick = remember(onPrimaryClick) { { onPrimaryClick() } }
            val secondaryClick = remember(onSecondaryClick) { { onSecondaryClick() } }

            CustomModeHeader(
                customMode,
                enabled,
                primaryClick,
                secondaryClick,
                selectedModel,
                prompt,
                showHint,
                onSubmit,
            )

            // Remembered without keys, so one transition spec lasts for this composable's
            // lifetime; each switch fades the new content in while the old fades out.
            val transitionSpec: AnimatedContentTransitionScope<Boolean>.() -> ContentTransform =
                remember { { fadeIn() togetherWith fadeOut() } }

            // isCustomMode is the per-state value, so during a switch the outgoing content still
            // renders with the old one.
            AnimatedContent(
                targetState = customMode,
                transitionSpec = transitionSpec,
            ) { isCustomMode ->
                CustomModeContent(isCustomMode, prompt, enabled, onContentChanged)
            }

            val select = remember(onSelect) { { value: Any? -> onSelect(value) } }
            // Hides the sheet in the given scope, then resets the state flag.
            val dismiss: () -> Unit = remember(coroutineScope, flowHolder) {
                {
                    // launch returns at once, so dismiss does not wait; composerState turns false
                    // only after the hide finishes.
                    coroutineScope.launch { ResetLoadingEffect(flowHolder, composerState).invoke() }
                }
            }

            CustomModeActions(customMode, select, dismiss)
        }
    }
}
