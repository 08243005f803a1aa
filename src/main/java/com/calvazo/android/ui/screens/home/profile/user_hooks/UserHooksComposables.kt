/*
 * Draws a profile's hooks section from an Enabled state. EnabledContent switches between a
 * full-size loading indicator and the loaded content. UserHooksContent stacks a title over a
 * sideways row, and HookList turns each hook into a clickable card. The caller's padding is split:
 * the column takes the top and bottom parts, and the title and row receive only the horizontal
 * part. A click reports the hook together with its list index, and one date formatter is shared by
 * every card in a list.
 */
package com.calvazo.android.ui.screens.home.profile.user_hooks

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calvazo.android.R
import app.hooks.LocalHookData
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.TemporalAccessor
import kotlinx.collections.immutable.ImmutableList
import app.theme.AppTheme
import loading.LoadingIndicator

/**
 * Accepts only Enabled states, so Disabled never reaches this function and the when below covers
 * every case with just Loading and Loaded.
 */
@Composable
fun EnabledContent(
    state: UserHooksState.Enabled,
    onHookClick: (LocalHookData, Int) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
) {
    // Keying content by class animates only the switch between Loading and Loaded. A new Loaded
    // value with different hooks has the same key, so it replaces the old one in place without a
    // transition.
    AnimatedContent(
        targetState = state,
        modifier = modifier,
        contentKey = { it::class },
    ) { state ->
        when (state) {
            UserHooksState.Loading -> LoadingIndicator(modifier = Modifier.fillMaxSize())
            is UserHooksState.Loaded -> when {
                // An empty Loaded list shows the title over an empty row, so a user with no
                // hooks gets an empty view.
                state.hooks.isEmpty() -> UserHooksContent(
                    state = state,
                    onHookClick = onHookClick,
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = contentPadding,
                )
                else -> UserHooksContent(
                    state = state,
                    onHookClick = onHookClick,
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = contentPadding,
                )
            }
        }
    }
}

/**
 * The column spaces the title and the row 8dp apart, and fills whatever size the caller's modifier
 * gives it.
 */
@Composable
fun UserHooksContent(
    state: UserHooksState.Loaded,
    onHookClick: (LocalHookData, Int) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
) = Column(
    modifier = modifier.padding(
        PaddingValues(
            top = contentPadding.calculateTopPadding(),
            bottom = contentPadding.calculateBottomPadding()
        )
    ),
    verticalArrangement = Arrangement.spacedBy(8.dp),
) {
    // Vertical padding is applied to the column; children only get the horizontal part
    HooksTitle(modifier = Modifier.padding(contentPadding.horizontalOnly()))
    // Horizontal padding goes to the LazyRow as content padding so items scroll edge to edge
    // within the column.
    HookList(
        hooks = state.hooks,
        isSelf = state.isSelf,
        onHookClick = onHookClick,
        contentPadding = contentPadding.horizontalOnly(),
    )
}

@Composable
fun HooksTitle(
    modifier: Modifier = Modifier,
) = Text(
    text = stringResource(R.string.my_hooks),
    style = AppTheme.typography.introCopy,
    color = AppTheme.colorScheme.textPrimary,
    modifier = modifier
)

@Composable
fun HookList(
    hooks: ImmutableList<LocalHookData>,
    isSelf: Boolean,
    onHookClick: (LocalHookData, Int) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
) {
    // The method reference turns the formatter into a (TemporalAccessor) -> String lambda in the
    // medium localized date style. Remember with no keys keeps this same lambda across
    // recompositions, so every card receives an identical instance.
    val formatCreateDate = remember {
        DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)::format
    }
    // A row that scrolls sideways (as the comment above says): a vertical list measured inside the
    // profile's own list has no height bound, which Compose refuses.
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = contentPadding,
    ) {
        // The index is the hook's position in the list, so tapping the third card reports index 2.
        itemsIndexed(hooks) { index, hook ->
            HookItem(
                hook = hook,
                isSelf = isSelf,
                formatCreateDate = formatCreateDate,
                onClick = { onHookClick(hook, index) }
            )
        }
    }
}

/**
 * Draws one card with 14dp corners and a 0.5dp border, making the whole card clickable;
 * HookItemContent fills it using the shared date formatter.
 */
@Composable
fun HookItem(
    hook: LocalHookData,
    isSelf: Boolean,
    formatCreateDate: (TemporalAccessor) -> String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = Card(
    shape = RoundedCornerShape(14.dp),
    border = BorderStroke(
        width = 0.5.dp,
        color = AppTheme.colorScheme.borderPrimary,
    ),
    onClick = onClick,
) {
    HookItemContent(
        hook = hook,
        isSelf = isSelf,
        formatCreateDate = formatCreateDate,
    )
}
