/*
 * Returns one of four composable slots chosen by variant, and each one reads the same MutableState
 * as a different type. Variant 0 expects a UiState and shows the remaster model's name, 1 expects
 * a Boolean and shows an icon only while it is false, 2 gives any state to a StateClickAction
 * behind a text button, and any other value edits a String state in a text field. The casts run
 * when the slot composes, so a state of the wrong type fails at that point rather than at the
 * call.
 */
package app.clip

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.buttons.StateClickAction
import app.ui.common.UiComponents
import app.ui.dialog.DialogButtonContent
import app.ui.input.TextInputAction

object RemasterSectionContent {

    @Suppress("UNCHECKED_CAST")
    fun content(state: MutableState<*>, variant: Int): @Composable () -> Unit = {
        when (variant) {
            0 -> {
                // Nothing is drawn when no remaster model is set, so the subtitle stays empty.
                val remasterModel = (state.value as UiState).remasterModel
                if (remasterModel != null) {
                    UiComponents.StyledText(
                        color = AppTheme.colors.playerGray25,
                        shape = RectangleShape,
                        text = remasterModel.name,
                    )
                }
            }
            1 -> {
                if (!(state.value as Boolean)) {
                    Icon(
                        painter = painterResource(2131231528),
                        contentDescription = null,
                        tint = AppTheme.colors.playerGray50,
                    )
                }
            }
            2 -> {
                // remember has no keys, so the handler built on first composition keeps the state
                // it captured even if a different state is passed later.
                val onClick = remember { StateClickAction(state, 24) }
                TextButton(onClick = onClick, content = DialogButtonContent.label)
            }
            else -> {
                Column {
                    Text(text = stringResource(2131887208))
                    Spacer(modifier = Modifier.height(16.dp))
                    val textState = state as MutableState<String>
                    // This is also unkeyed. The field is controlled and shows textState.value, so
                    // entered text appears only once onValueChange updates that state.
                    val onValueChange = remember { TextInputAction(textState, 12) }
                    TextField(value = textState.value, onValueChange = onValueChange)
                }
            }
        }
    }
}
