/*
 * Composables for a text-creation screen: a collapsible advanced-settings card, and the screen
 * body that lists the create items in a lazy column and can open a project picker sheet. The card
 * holds a field for styles to exclude and up to three labeled sliders. All values are hoisted:
 * each control shows the value it is given and reports edits only through its callback.
 * AdvancedSettings itself remembers only whether it is expanded. CreateTextContent turns picker
 * actions into CreateTextEvent values for sendEvent, and keeps a visibility flag and a sheet state
 * that must be set and cleared in step so the sheet can animate in and out.
 */
package com.calvazo.android.ui.screens.create.text

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import common.LabeledSlider
import common.ProjectPickerSheet
import design.DesignSystem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import player.SeekInteraction
import theme.AppTheme

@Composable
public fun AdvancedSettings(
    styles: String?,
    onStylesToExcludeChanged: (String) -> Unit,
    weirdness: Double,
    onWeirdnessChanged: (Double) -> Unit,
    styleInfluence: Double,
    onStyleInfluenceChanged: (Double) -> Unit,
    audioInfluence: Double?,
    onAudioInfluenceChanged: (Double) -> Unit,
    audioInfluenceEnabled: Boolean,
    onResetValues: () -> Unit
): Unit {
    // Starts collapsed and is held only by remember, so it goes back to collapsed if this
    // composable leaves composition.
    var expanded by remember { mutableStateOf(false) }
    // True when any setting differs from the default its slider resets to: non-empty styles, or
    // weirdness or style influence not exactly 0.5. Because && binds tighter than ||, audio
    // influence only counts when enabled, so disabled with 0.9 adds nothing. Enabled with a null
    // audio influence counts as changed, since null != 0.5. Doubles are compared exactly, so
    // 0.5000001 also counts as changed.
    val hasChangedValues = !styles.isNullOrEmpty() || weirdness != 0.5 || styleInfluence != 0.5 ||
        audioInfluenceEnabled && audioInfluence != 0.5
    // animateContentSize lets the card height follow the AnimatedVisibility below as the settings
    // expand or collapse.
    Card(
        modifier = Modifier.fillMaxWidth().animateContentSize(),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.cardBackground),
        shape = MaterialTheme.shapes.small
    ) {
        // The reset icon appears only while hasChangedValues is true; what onResetValues restores
        // is up to the caller.
        CollapsibleHeader(expanded, { expanded = !expanded }, hasChangedValues, onResetValues)
        AnimatedVisibility(visible = expanded) {
            Column {
                Spacer(Modifier.height(16.dp))
                StylesToExcludeField(styles, onStylesToExcludeChanged)
                Spacer(Modifier.height(16.dp))
                WeirdnessSlider(weirdness, onWeirdnessChanged)
                Spacer(Modifier.height(8.dp))
                StyleInfluenceSlider(styleInfluence, onStyleInfluenceChanged)
                Spacer(Modifier.height(8.dp))
                // The 8 dp spacer above stays even when this slider is left out.
                // AudioInfluenceSlider also draws nothing when its value is null.
                if (audioInfluenceEnabled) {
                    AudioInfluenceSlider(audioInfluence, onAudioInfluenceChanged)
                }
                Spacer(Modifier.height(12.dp))
            }
        }
    }
}

@Composable
public fun CollapsibleHeader(
    expanded: Boolean,
    onHeaderClicked: () -> Unit,
    hasChanges: Boolean,
    resetValues: () -> Unit
): Unit {
    // With indication set to null, tapping the header shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Remembered once; a later onHeaderClicked instance is not picked up
    val onClick: () -> Unit = remember { { onHeaderClicked() } }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(top = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(2131886126),
                color = DesignSystem.colors.textPrimary,
                fontWeight = FontWeight.W900,
                style = DesignSystem.typography.sectionTitle
            )
            androidx.compose.animation.AnimatedVisibility(
                visible = hasChanges,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // The reset icon sits inside the clickable header row, but it has its own
                // clickable, so a tap on it is handled by the icon.
                Icon(
                    imageVector = Icons.Filled.Refresh,
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = resetValues)
                )
            }
        }
        // Turns the arrow from 0 to 180 degrees over 300 ms, so it points up while expanded and
        // back down when collapsed.
        val rotation by animateFloatAsState(
            targetValue = if (expanded) 180.0f else 0.0f,
            animationSpec = tween(durationMillis = 300)
        )
        Icon(
            imageVector = Icons.Filled.KeyboardArrowDown,
            contentDescription = stringResource(if (expanded) 2131886279 else 2131886508),
            modifier = Modifier
                .rotate(rotation)
                .background(DesignSystem.colors.iconBackground, CircleShape)
                .padding(4.dp)
                .size(24.dp),
            tint = DesignSystem.colors.textPrimary
        )
    }
}

@Composable
public fun WeirdnessSlider(
    value: Double,
    onWeirdnessChanged: (Double) -> Unit
): Unit {
    // Same row styling as the other two sliders: a 40 dp band with slider background and small
    // shape, padded 12 dp on the sides.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .height(40.dp)
            .background(AppTheme.colors.sliderBackground, MaterialTheme.shapes.small)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Four integer bands that together cover 0 to 100 with no gaps or overlaps, each paired
        // with its own label.
        val labels = mapOf(
            0..33 to stringResource(2131887282),
            34..66 to stringResource(2131887283),
            67..80 to stringResource(2131887284),
            81..100 to stringResource(2131887285)
        )
        // Positional arguments to LabeledSlider: title, current value, change callback, null, a
        // reset callback and one more string, then the band labels. The reset callback writes 0.5,
        // the same value AdvancedSettings treats as unchanged.
        LabeledSlider(
            stringResource(2131887281),
            value,
            { onWeirdnessChanged(it) },
            null,
            { onWeirdnessChanged(0.5) },
            stringResource(2131887286),
            labels
        )
    }
}

@Composable
public fun StyleInfluenceSlider(
    value: Double,
    onStyleInfluenceChanged: (Double) -> Unit
): Unit {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .height(40.dp)
            .background(AppTheme.colors.sliderBackground, MaterialTheme.shapes.small)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Three bands covering 0 to 100. AudioInfluenceSlider reuses the same three label strings.
        val labels = mapOf(
            0..33 to stringResource(2131887163),
            34..66 to stringResource(2131887164),
            67..100 to stringResource(2131887165)
        )
        LabeledSlider(
            stringResource(2131887162),
            value,
            { onStyleInfluenceChanged(it) },
            null,
            { onStyleInfluenceChanged(0.5) },
            stringResource(2131887166),
            labels
        )
    }
}

@Composable
public fun AudioInfluenceSlider(
    value: Double?,
    onAudioInfluenceChanged: (Double) -> Unit
): Unit {
    // A null value renders nothing, even when AdvancedSettings has audio influence enabled.
    if (value == null) {
        return
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .height(40.dp)
            .background(AppTheme.colors.sliderBackground, MaterialTheme.shapes.small)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val labels = mapOf(
            0..33 to stringResource(2131887163),
            34..66 to stringResource(2131887164),
            67..100 to stringResource(2131887165)
        )
        LabeledSlider(
            stringResource(2131886160),
            value,
            { onAudioInfluenceChanged(it) },
            null,
            { onAudioInfluenceChanged(0.5) },
            stringResource(2131886161),
            labels
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun CreateTextContent(
    modifier: Modifier = Modifier,
    viewState: CreateTextState,
    sendEvent: (CreateTextEvent) -> Unit,
    audioEffects: Flow<*>,
    seekInteraction: SeekInteraction,
    contentPadding: PaddingValues = PaddingValues()
): Unit {
    // Scope for the suspending show and hide calls on the sheet state, started from click
    // callbacks outside composition.
    val scope = rememberCoroutineScope()
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This flag decides whether the sheet is in composition at all, while sheetState drives its
    // show and hide animation.
    val showProjectPicker = remember { mutableStateOf(false) }
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .composed { Modifier.consumeWindowInsets(contentPadding) },
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        createTextItems(
            viewState = viewState,
            audioEffects = audioEffects,
            sendEvent = sendEvent,
            seekInteraction = seekInteraction,
            onShowProjectPicker = {
                showProjectPicker.value = true
                scope.launch { sheetState.show() }
            }
        )
    }
    if (showProjectPicker.value) {
        val selectedProject = viewState.selectedProject
        // Picker callbacks map directly to events: picking a project, opening its edit dialog, and
        // clearing the selection. Loading flags come from viewState, and the selected id is null
        // when no project is selected.
        ProjectPickerSheet(
            viewState.projects,
            { sendEvent(CreateTextEvent.ProjectSelected(it)) },
            selectedProject?.id,
            { sendEvent(CreateTextEvent.ShowEditProjectDialog(it)) },
            { sendEvent(CreateTextEvent.ClearSelectedProject) },
            viewState.projectsLoading,
            viewState.loadingMoreProjects,
            {
                // Hides first and removes the sheet afterwards; clearing the flag right away would
                // cut off the hide animation. If hide ends with the sheet still visible, the flag
                // stays true and the sheet stays composed.
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    if (!sheetState.isVisible) {
                        showProjectPicker.value = false
                    }
                }
            },
            sheetState
        )
    }
}

@Composable
public fun StylesToExcludeField(
    value: String?,
    onStylesToExcludeChanged: (String) -> Unit
): Unit {
    // A fixed 40 dp height keeps the single-line field the same size as the slider rows.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp, bottom = 8.dp)
            .height(40.dp),
        contentAlignment = Alignment.Center
    ) {
        // A null value is shown as an empty field.
        BasicTextField(
            value = value ?: "",
            onValueChange = {
                // Input longer than 200 characters is ignored
                if (it.length <= 200) {
                    onStylesToExcludeChanged(it)
                }
            },
            textStyle = TextStyle.Default.copy(color = AppTheme.colors.inputText),
            maxLines = 1,
            decorationBox = { innerTextField ->
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
                    innerTextField()
                }
            }
        )
    }
}
