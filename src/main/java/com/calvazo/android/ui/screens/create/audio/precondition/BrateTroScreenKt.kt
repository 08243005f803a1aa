/*
 * Renders the audio precondition screen from controller state and turns taps and permission
 * results into events. BrateTroScreen collects the state and passes it, along with the event sink
 * and the effect flow, to BrateTroContent. The content shows a flow-specific title and one row per
 * precondition. A row's button sends OnAcceptPrecondition, and the terms link sends ShowTosDialog.
 * HandleEffects answers RequestRecordingPermission by launching the microphone permission request,
 * and reports a grant as OnRecordingPermissionAccepted.
 */
package com.calvazo.android.ui.screens.create.audio.precondition

import android.Manifest
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.flow.Flow
import app.theme.AppTheme
import com.calvazo.android.ui.screens.create.audio.Button
import preconditions.Precondition as AudioPrecondition
import preconditions.PreconditionFlow as AudioPreconditionFlow
import bratetro.PreconditionState
import theme.LocalAppColors

/**
 * Audio precondition screen: lists the preconditions that must be completed
 * before recording audio, such as the recording permission and the terms of
 * service.
 */
@Composable
fun BrateTroScreen(
    controller: BrateTroViewModel,
    modifier: Modifier = Modifier
) {
    // collectAsState turns the controller's state into Compose state, so each new state recomposes
    // the content below.
    val state by controller.state.collectAsState()
    // The content receives plain state, a callback and the effects flow instead of the controller,
    // so it does not depend on BrateTroViewModel.
    BrateTroContent(
        viewState = state,
        onEvent = controller::sendEvent,
        effects = controller.effects,
        modifier = modifier
    )
}

@Composable
fun BrateTroContent(
    viewState: BrateTroState,
    onEvent: (BrateTroEvent) -> Unit,
    effects: Flow<BrateTroEffect>,
    modifier: Modifier = Modifier
) {
    // Only a granted permission produces an event. A denial sends nothing, so the permission row
    // stays incomplete and its button can be pressed again.
    HandleEffects(effects, onPermissionResult = {
        onEvent(BrateTroEvent.OnRecordingPermissionAccepted)
    })


    Column(
        modifier = modifier.padding(horizontal = 32.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = when (viewState.flow) {
                // The title depends only on the flow, and Record and Upload each have their own
                // string resource.
                AudioPreconditionFlow.Record -> stringResource(2131887240)
                AudioPreconditionFlow.Upload -> stringResource(2131887014)
            },
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title
        )
        for (item in viewState.preconditionItems) {
            // Keying on the precondition ties each row's composition to its precondition, so
            // remembered state follows the right item if the list is reordered or shrinks.
            key(item.precondition) {
                PreconditionItem(
                    item = item,
                    onTosClick = { onEvent(BrateTroEvent.ShowTosDialog) },
                    onStartCompleting = {
                        onEvent(BrateTroEvent.OnAcceptPrecondition(item.precondition))
                    },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                )
            }
        }
    }
}

/**
 * Handles one-time effects like permission requests
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun HandleEffects(
    effects: Flow<BrateTroEffect>,
    onPermissionResult: () -> Unit
) {
    // Reports back only when the recording permission was granted
    val permissionState = rememberPermissionState(Manifest.permission.RECORD_AUDIO) { granted ->
        if (granted) onPermissionResult()
    }
    // The effect is keyed on the flow instance. Collection restarts only when a different flow is
    // passed, and it is cancelled when this composable leaves the composition.
    LaunchedEffect(effects) {
        effects.collect { effect ->
            when (effect) {
                is BrateTroEffect.RequestRecordingPermission -> {
                    // This shows the system permission dialog. The answer arrives later in the
                    // rememberPermissionState callback above, not here.
                    permissionState.launchPermissionRequest()
                }
            }
        }
    }
}

/**
 * Individual precondition item with its description and action button
 */
@Composable
fun PreconditionItem(
    item: PreconditionState,
    onTosClick: () -> Unit,
    onStartCompleting: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The consent row gets text followed by a clickable terms link, while the permission row
        // gets plain text only.
        val description = when (item.precondition) {
            AudioPrecondition.TrainingDataConsent -> buildAnnotatedString {
                append(stringResource(2131886129))
                append(" ")
                // The link uses the accent color, dimmed to 75% alpha when focused or hovered and
                // to 50% when pressed.
                val linkStyles = TextLinkStyles(
                    style = SpanStyle(color = AppTheme.colors.accent),
                    focusedStyle = SpanStyle(color = AppTheme.colors.accent.copy(alpha = 0.75f)),
                    hoveredStyle = SpanStyle(color = AppTheme.colors.accent.copy(alpha = 0.75f)),
                    pressedStyle = SpanStyle(color = AppTheme.colors.accent.copy(alpha = 0.5f))
                )
                // A click calls onTosClick, which the content maps to ShowTosDialog, the event
                // that opens the terms dialog.
                withLink(LinkAnnotation.Clickable("tos", linkStyles) { onTosClick() }) {
                    append(stringResource(2131887187))
                }
            }
            AudioPrecondition.RecordingPermission -> buildAnnotatedString {
                append(stringResource(2131886135))
            }
        }
        // weight(1f) gives the text all the width the button leaves, so long descriptions wrap
        // instead of pushing the button out of the row.
        Text(
            text = description,
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.body
        )

        val colors = ButtonDefaults.buttonColors(
            contentColor = LocalAppColors.current.accent
        )
        // The label comes from the item state, and a tap reports this row's precondition through
        // onStartCompleting.
        Button(item.actionLabel, { onStartCompleting() }, colors = colors)
    }
}
