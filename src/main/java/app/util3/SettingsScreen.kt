package app.util3

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.actions.AccountUiState
import app.actions.AccountViewModel
import app.actions.DeleteAccountLambda
import app.actions.ScreenEffect
import app.actions.SequenceAction
import app.actions.ShakeAnimation
import app.actions.TextButtonLambda
import app.theme.AppTheme
import com.calvazo.android.R
import menu.SettingsListContent
import kotlin.math.roundToInt

/**
 * The settings overview: the companion's SettingsScreen of the helper bag app/util3/ProfileMenu.kt
 * (which stays pending), in source form (the first commit has it in composer form, which Kotlin's
 * Compose compiler refuses): a header with back, title and credits badge, the settings list, the
 * delete-account confirmation dialog that shakes on a wrong phrase, and the three upsell prompts.
 * Its view model (settings.SettingsViewModel there) is the account view model; its state's credits
 * and prompts are AccountUiState's currentCreditAmount and upsell dialogs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    viewModel: AccountViewModel?,
    onBillingClicked: () -> Unit,
    onAppearanceClicked: () -> Unit,
    onBackPressed: () -> Unit,
    onSupportClicked: () -> Unit,
    onOptionalAction: () -> Unit = {},
    onTweaksClick: () -> Unit,
) {
    val showInputDialog = remember { mutableStateOf(false) }
    val counter = remember { mutableIntStateOf(0) }
    val collected = viewModel?.uiState?.collectAsStateWithLifecycle()
    val state: AccountUiState? = collected?.value
    val context = LocalContext.current
    val offset = remember { Animatable(0f) }
    val shakeTrigger = remember { mutableStateOf(false) }
    val triggerValue by shakeTrigger
    LaunchedEffect(triggerValue) { ShakeAnimation(offset, shakeTrigger).run() }
    Column(Modifier.fillMaxSize()) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 12.dp).padding(bottom = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.width(90.dp)) {
                IconButton(onClick = onBackPressed) {
                    Icon(painterResource(2131230844), contentDescription = "Back")
                }
            }
            Text(stringResource(2131887080), style = AppTheme.typography.title)
            // The credits badge shows only when state and credits are non-null.
            val credits = state?.currentCreditAmount
            if (credits != null) {
                Row(
                    Modifier.width(90.dp).height(48.dp).clip(RoundedCornerShape(24.dp))
                        .background(AppTheme.colors.backgroundSecondary).padding(8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painterResource(2131230978), "Remaining credits", Modifier.padding(end = 4.dp),
                        tint = AppTheme.colors.textPrimary,
                    )
                    Text(
                        credits.toString(), color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.Center, style = AppTheme.typography.smallBody,
                    )
                }
            } else {
                // Same width as the badge, so the title keeps its place either way.
                Row(Modifier.width(90.dp)) {}
            }
        }
        LazyColumn(
            Modifier.padding(horizontal = 12.dp).consumeWindowInsets(WindowInsets.navigationBars),
            contentPadding = WindowInsets.navigationBars.asPaddingValues(),
            content = SettingsListContent(
                state, onBillingClicked, viewModel, onAppearanceClicked, context, onSupportClicked,
                onTweaksClick, onOptionalAction, counter, showInputDialog,
            ),
        )
    }
    // The input text lives only while the dialog is shown.
    if (showInputDialog.value) {
        val inputText = remember { mutableStateOf("") }
        val phrase = stringResource(R.string.account_delete_phrase)
        AlertDialog(
            onDismissRequest = { showInputDialog.value = false },
            confirmButton = {
                // A wrong phrase shakes the dialog; the right one deletes the account.
                TextButton(onClick = {
                    if (inputText.value.trim() == phrase) {
                        showInputDialog.value = false
                        if (viewModel != null) ScreenEffect(viewModel, 6).invoke()
                    } else {
                        shakeTrigger.value = true
                    }
                }) { with(TextButtonLambda.PLAIN_LABEL) { invoke() } }
            },
            modifier = Modifier.offset { IntOffset(offset.value.roundToInt(), 0) }.padding(horizontal = 24.dp, vertical = 8.dp),
            dismissButton = {
                TextButton(onClick = { showInputDialog.value = false }) { with(TextButtonLambda.ACCENT_LABEL) { invoke() } }
            },
            title = { DeleteAccountLambda.TITLE() },
            text = {
                Column {
                    DeleteAccountLambda.CONTENT()
                    OutlinedTextField(value = inputText.value, onValueChange = { inputText.value = it }, singleLine = true)
                }
            },
        )
    }
    // The three prompts are checked independently, so more than one can show at once.
    if (viewModel != null && state != null) {
        if (state.showAukUpsellDialog) {
            ModalBottomSheet(onDismissRequest = { ScreenEffect(viewModel, 0).invoke() }) { PromptContent(viewModel, onBillingClicked, 0) }
        }
        if (state.showV45PlusUpsellDialog) {
            ModalBottomSheet(onDismissRequest = { ScreenEffect(viewModel, 1).invoke() }) { PromptContent(viewModel, onBillingClicked, 1) }
        }
        if (state.showV5UpsellDialog) {
            ModalBottomSheet(onDismissRequest = { ScreenEffect(viewModel, 2).invoke() }) { PromptContent(viewModel, onBillingClicked, 2) }
        }
    }
}

/**
 * An upsell prompt (settings.PromptContent, which exists nowhere in the first commit): the locked
 * model and an upgrade button that closes the prompt, then opens billing.
 */
@Composable
private fun PromptContent(viewModel: AccountViewModel, onBillingClicked: () -> Unit, kind: Int) {
    val model = when (kind) {
        0 -> "v4.5"
        1 -> "v4.5+"
        else -> "v5"
    }
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("Upgrade to use $model", style = AppTheme.typography.title)
        Button(onClick = { SequenceAction(viewModel, onBillingClicked, kind).invoke() }, Modifier.padding(top = 16.dp)) {
            Text(stringResource(R.string.settings_plan))
        }
    }
}
