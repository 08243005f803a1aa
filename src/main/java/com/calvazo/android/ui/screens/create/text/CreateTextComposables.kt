/*
 * Lays out the text-creation screen and a pill-shaped instrumental toggle. CreateTextScreen starts
 * one-time effects that hand the view model and callbacks to handleCreateTextEffects, run the
 * starter prompt handler and hide the keyboard, and it re-applies the project whenever that
 * changes. It collects the view model's state and passes that state and the view model to the top
 * bar, bottom bar and content. It then overlays dialogs and a bottom sheet chosen by state flags.
 * With a null view model the state is null, so the screen uses the secondary background and shows
 * no dialog or sheet.
 */
package com.calvazo.android.ui.screens.create.text

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.window.Dialog
import app.ui.components.bottomBarInsets
import project.model.Project
import sheet.CreateBottomSheet
import app.theme.AppTheme
import kotlinx.coroutines.CoroutineScope

@Composable
fun CreateTextScreen(
    viewModel: CreateTextViewModel?,
    modifier: Modifier = Modifier,
    prompt: String?,
    onValueChange: ((String) -> Unit)? = null,
    onStart: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    project: Project? = null,
    isEnabled: Boolean = true,
) {
    // Keyed on Unit, so this runs once when the screen enters composition and is not restarted on
    // recomposition; it keeps the callbacks captured in that first composition.
    LaunchedEffect(Unit) {
        handleCreateTextEffects(viewModel, onValueChange, onStart, onCancel)
    }
    // The handler built from the prompt is passed in as the effect block, so it also runs once,
    // with the prompt value from the first composition.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = CreateTextStarterPromptHandler(prompt, viewModel, null) as suspend CoroutineScope.() -> Unit)
    // Restarts each time project changes, cancelling any applyProject call still running; a null
    // project is passed through as well.
    LaunchedEffect(project) {
        applyProject(project, viewModel)
    }
    // Null whenever viewModel is null; collection pauses while the lifecycle is below started.
    val state = viewModel?.state?.collectAsStateWithLifecycle()?.value
    val keyboardController = LocalSoftwareKeyboardController.current
    // Hides the soft keyboard once on entry; if no controller is available, nothing happens.
    LaunchedEffect(Unit) {
        keyboardController?.hide()
    }
    // The primary colour is used only when state exists and isWorkspacesGateEnabled is true. The
    // same colour goes to both the top bar and the scaffold container.
    val backgroundColor =
        if (state != null && state.isWorkspacesGateEnabled) AppTheme.colors.backgroundPrimary else AppTheme.colors.backgroundSecondary

    // The insets add bottomBarInsets() to the safe-drawing insets, so the padding
    // CreateTextContent receives covers both.
    Scaffold(
        modifier = modifier,
        topBar = { CreateTextTopBar(state, viewModel, onStart, backgroundColor) },
        bottomBar = { CreateTextBottomBar(isEnabled, state, viewModel) },
        containerColor = backgroundColor,
        contentWindowInsets = WindowInsets.safeDrawing.add(bottomBarInsets()),
    ) { paddingValues ->
        CreateTextContent(paddingValues, state, viewModel)
    }

    // Credit and upsell dialogs, each shown while its state flag is set
    if (state != null && state.showingNoCreditsRemainingDialog) {
        // Dismissal only asks the view model to clear the flag; the dialog goes away once the
        // collected state reflects that.
        Dialog(onDismissRequest = { viewModel?.dismissNoCreditsRemainingDialog() }) {
            NoCreditsRemainingDialogContent(viewModel)
        }
    }
    // The flags are checked independently, so if several are true, each of their dialogs is
    // composed.
    if (state != null && state.showAukUpsellDialog) {
        Dialog(onDismissRequest = { viewModel?.dismissAukUpsellDialog() }) {
            AukUpsellDialogContent(onStart, viewModel)
        }
    }
    if (state != null && state.showV5UpsellDialog) {
        Dialog(onDismissRequest = { viewModel?.dismissV5UpsellDialog() }) {
            V5UpsellDialogContent(onStart, viewModel)
        }
    }
    if (state != null && state.showV45PlusUpsellDialog) {
        Dialog(onDismissRequest = { viewModel?.dismissV45PlusUpsellDialog() }) {
            V45PlusUpsellDialogContent(onStart, viewModel)
        }
    }

    // The sheet is always composed while state exists; whether it shows depends on
    // bottomSheetState.
    if (state != null) {
        CreateBottomSheet(state.bottomSheetState, { viewModel?.dismissBottomSheet() }, null)
    }
}

@Composable
fun InstrumentalToggleRow(
    modifier: Modifier,
    label: String,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Each colour animates toward its checked or unchecked target whenever isChecked flips, so the
    // pill fades between the filled and outlined looks.
    val backgroundColor by animateColorAsState(
        if (isChecked) AppTheme.colors.backgroundInvert else Color.Transparent
    )
    val borderColor by animateColorAsState(
        if (isChecked) Color.Transparent else AppTheme.colors.textPrimary.copy(alpha = 0.1f)
    )
    val iconColor by animateColorAsState(
        if (isChecked) AppTheme.colors.textPrimaryInverted else AppTheme.colors.textSecondary
    )
    // When checked, the text uses backgroundSecondary so that it stands out against the inverted
    // fill.
    val textColor by animateColorAsState(
        if (isChecked) AppTheme.colors.backgroundSecondary else AppTheme.colors.textPrimary
    )

    // The border width drops to zero when checked. clip comes before clickable, so the press
    // ripple stays inside the 25 dp rounded shape. The row holds no state: a tap reports
    // !isChecked, and the caller must pass the new value back.
    Row(
        modifier = modifier
            .height(40.dp)
            .border(if (isChecked) 0.dp else 1.dp, borderColor, RoundedCornerShape(25.dp))
            .background(backgroundColor, RoundedCornerShape(25.dp))
            .clip(RoundedCornerShape(25.dp))
            .clickable { onCheckedChange(!isChecked) }
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The content description is fixed and does not change with label.
        Icon(
            painter = painterResource(2131230930),
            contentDescription = "Instrumentals only",
            tint = iconColor,
        )
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 4.dp),
            color = textColor,
            style = TextStyle(fontSize = 16.sp),
        )
    }
}
