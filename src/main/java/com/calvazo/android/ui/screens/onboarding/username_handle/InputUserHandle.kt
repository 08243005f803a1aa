/*
 * Draws a single-line, headline-sized text field with no background or underline, so only the
 * text, the placeholder and the cursor show. It keeps no text of its own: the caller must pass
 * each value from onHandleInput back in as userHandle, or typing will not appear.
 */
package com.calvazo.android.ui.screens.onboarding.username_handle

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import app.theme.CursorColor

/**
 * The single large text field of an onboarding step (name, handle): [prefillHandle] shows as the
 * placeholder while [userHandle] is empty; every edit goes to [onHandleInput].
 */
@Composable
fun InputUserHandle(
    modifier: Modifier,
    keyboardOptions: KeyboardOptions,
    prefillHandle: String,
    userHandle: String,
    onHandleInput: (String) -> Unit,
) {
    // The container and indicator colors are transparent in both the focused and unfocused states.
    // The value is centered through textStyle, but the placeholder's style sets no alignment.
    TextField(
        value = userHandle,
        onValueChange = onHandleInput,
        modifier = modifier,
        textStyle = AppTheme.typography.mediumHeadline.copy(color = AppTheme.colors.textPrimary, textAlign = TextAlign.Center),
        placeholder = { Text(prefillHandle, style = AppTheme.typography.mediumHeadline, color = AppTheme.colors.textSecondary) },
        keyboardOptions = keyboardOptions,
        singleLine = true,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            cursorColor = CursorColor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
    )
}
