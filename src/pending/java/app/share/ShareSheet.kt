/*
 * Composable sheet body with a header row holding a title and a close icon, a centered multi-line
 * text field seeded with initialText, and a full-width action button. Edits to the text live only
 * in local state. The parent receives the text only when the button is pressed, through
 * onQueryChange, while the keyboard Done action clears focus and calls onSubmit without passing
 * any text. Focus is requested once after the first composition, and the sheet's height is capped
 * at the screen height minus the status bar.
 */
package app.share

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.Icon

@Composable
internal fun ShareSheet(
    scope: ColumnScope,
    onClose: () -> Unit,
    onSubmit: () -> Unit,
    onQueryChange: (String) -> Unit,
    alternateTitle: Boolean,
    initialText: String,
) {
    // Remembered so that the requester attached to the TextField is the same one the
    // LaunchedEffect below asks for focus.
    val focusRequester = remember { FocusRequester() }
    val density = LocalDensity.current
    // Converts the status bar's top inset from pixels to dp so it can be subtracted from
    // screenHeightDp. For example, an 800dp screen with a 24dp status bar caps the sheet at 776dp.
    val statusBarHeight = with(density) { WindowInsets.statusBars.getTop(density).toDp() }
    Column(
        modifier = Modifier.fillMaxWidth()
            .defaultMinSize(minHeight = 128.dp)
            .heightIn(max = LocalConfiguration.current.screenHeightDp.dp - statusBarHeight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(modifier = Modifier.fillMaxWidth().height(64.dp)) {
            // alternateTitle only chooses which of the two string resources is shown.
            Text(
                text = if (alternateTitle) stringResource(2131887032) else stringResource(2131887031),
                modifier = Modifier.align(Alignment.Center),
                style = AppTheme.typography.h3,
            )
            // Aligned to the end of the same 64dp box as the centered title; a tap only calls
            // onClose.
            Icon(
                iconRes = Res.drawable.ic_close,
                modifier = Modifier.align(Alignment.CenterEnd).padding(16.dp),
                contentDescription = "Close",
                onClick = onClose,
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        ) {
            // The collapsed selection at initialText.length puts the cursor at the end, so "abc"
            // gives TextRange(3). Because the remember has no key, a later change to initialText
            // is not picked up while this stays composed.
            var query by remember { mutableStateOf(TextFieldValue(initialText, selection = TextRange(initialText.length))) }
            // Read during composition so the onDone lambda can use it, since composition locals
            // cannot be read inside that lambda.
            val keyboard = LocalFocusManager.current
            // Padding applied after the 180dp height takes 16dp off the top and off the bottom,
            // which leaves 148dp for the field itself.
            TextField(
                value = query,
                onValueChange = { query = it },
                modifier = Modifier.fillMaxWidth().height(180.dp).padding(vertical = 16.dp).focusRequester(focusRequester),
                textStyle = AppTheme.typography.body.copy(textAlign = TextAlign.Center),
                keyboardOptions = KeyboardOptions(
                    autoCorrectEnabled = true,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = {
                    keyboard.clearFocus()
                    onSubmit()
                }),
                maxLines = 3,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                ),
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Enabled only for non-empty text, so onQueryChange never receives an empty string
            // from here; whitespace-only text still enables the button.
            Button(
                onClick = { onQueryChange(query.text) },
                modifier = Modifier.fillMaxWidth(),
                enabled = query.text != "",
                colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.primary),
            ) {
                ShareButtonContent()
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
    // The Unit key runs this once when the sheet enters composition, after the TextField has
    // attached the requester.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
}
