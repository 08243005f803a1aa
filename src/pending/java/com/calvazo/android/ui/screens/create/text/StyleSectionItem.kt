/*
 * Returns a lazy-list item lambda that renders the style input field with its enhance, undo and
 * clear actions. State values feed the field, and each action is routed as a CreateTextEvent
 * through onEvent.
 */
package com.calvazo.android.ui.screens.create.text

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.toImmutableList
import style.StylesToExcludeField

/**
 * toImmutableList gives the field an immutable list type, which Compose treats as stable when
 * deciding whether to recompose.
 */
fun StyleSectionItem(
    state: CreateTextState,
    onEvent: (CreateTextEvent) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    StylesToExcludeField(
        styleInput = state.styleInput,
        onStyleChange = { onEvent(CreateTextEvent.StyleChanged(it)) },
        showEnhance = state.isEnhanceStyleGateEnabled,
        enhanceLoading = state.styleEnhanceLoading,
        onEnhanceStyle = { onEvent(CreateTextEvent.EnhanceStyleClicked) },
        onUndoEnhanceStyle = { onEvent(CreateTextEvent.UndoEnhanceStyleClicked) },
        showClear = state.isResetFieldsGateEnabled,
        recommendedStyles = state.recommendStyles.toImmutableList(),
        isOverLimit = state.isOverStyleLimit,
        maxContextLength = state.maxStyleContextLength,
        onClearStyle = { onEvent(CreateTextEvent.ClearStyleClicked) },
    )
}
