/*
 * Draws a full-size text field with a row of icon buttons laid over its bottom edge. The field and
 * the buttons read the same value and flags. enabled decides whether the field takes input and,
 * together with value, whether the send button appears, while visible decides the cancel button.
 * Each button only calls back to the caller, which owns the text and the flags.
 */
package app.ui.events

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import com.google.android.gms.internal.measurement.H1_2

@Composable
fun FormContent(
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    onAction: () -> Unit,
    visible: Boolean,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    contentPadding: PaddingValues
) {
    val textColor = AppTheme.colors.textPrimary
    val background = AppTheme.colors.backgroundPrimary
    // BottomCenter alignment pins the button row to the bottom of the Box while the field fills
    // it. Only the top of contentPadding is applied here.
    Box(
        contentAlignment = Alignment.BottomCenter,
        modifier = Modifier
            .fillMaxSize()
            .padding(top = contentPadding.calculateTopPadding())
    ) {
        H1_2.b(
            modifier = Modifier.fillMaxSize(),
            label = stringResource(R.string.form_hint),
            input = value,
            setInput = { onValueChange(it) },
            enabled = enabled
        )
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(bottom = 4.dp)
                .background(Color.Transparent),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The 54 dp spacer matches the 54 dp add button at the other end, so SpaceBetween
            // leaves the cancel and send group centred between two equal widths.
            Spacer(modifier = Modifier.size(54.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                androidx.compose.animation.AnimatedVisibility(
                    visible = visible,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    IconActionButton(icon = R.drawable.close, onClick = onCancel)
                }
                // Send shows only for non-empty text while the field is disabled. Value "hi" with
                // enabled false shows it, while an empty value or enabled true hides it.
                androidx.compose.animation.AnimatedVisibility(
                    visible = value.isNotEmpty() && !enabled,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    IconActionButton(icon = R.drawable.send, onClick = onConfirm)
                }
            }
            // The add button takes theme colours read before the Box, unlike the cancel and send
            // buttons, which pass no colours.
            IconActionButton(
                modifier = Modifier.size(54.dp),
                icon = R.drawable.add,
                contentDescription = stringResource(R.string.form_action_description),
                onClick = { onAction() },
                contentColor = textColor,
                containerColor = background
            )
        }
    }
}
