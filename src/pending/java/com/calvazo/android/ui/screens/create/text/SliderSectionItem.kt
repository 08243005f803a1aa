/*
 * Returns a lambda that renders the advanced settings from CreateTextState and maps each change to
 * a CreateTextEvent sent through onEvent. The lambda is scoped to an AnimatedVisibility content
 * block rather than a lazy item.
 */
package com.calvazo.android.ui.screens.create.text

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * The audio influence value and its gate flag come from separate state fields. The over-limit
 * callback carries no value, so it reports only that the styles-to-exclude limit was hit, not
 * which entry caused it.
 */
fun SliderSectionItem(
    state: CreateTextState,
    onEvent: (CreateTextEvent) -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    CreateTextControls.AdvancedSettings(
        stylesToExclude = state.stylesToExclude,
        onStylesToExcludeChange = { onEvent(CreateTextEvent.StylesToExcludeChanged(it)) },
        weirdnessValue = state.weirdnessValue,
        onWeirdnessChanged = { onEvent(CreateTextEvent.WeirdnessChanged(it)) },
        styleInfluenceValue = state.styleInfluenceValue,
        onStyleInfluenceChanged = { onEvent(CreateTextEvent.StyleInfluenceChanged(it)) },
        audioInfluenceValueIfDisplayed = state.audioInfluenceValueIfDisplayed,
        onAudioInfluenceChanged = { onEvent(CreateTextEvent.AudioInfluenceChanged(it)) },
        showAudioInfluenceGate = state.isShowAudioInfluenceSliderGateEnabled,
        onStylesToExcludeOverLimit = { onEvent(CreateTextEvent.StylesToExcludeOverLimit) },
    )
}
