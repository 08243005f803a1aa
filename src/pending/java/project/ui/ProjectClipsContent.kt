/*
 * Draws a DialogSpec as a padded column: an optional title, a scrollable body, then a
 * right-aligned row of buttons that wraps when needed. Each button runs its own action first and
 * then the shared onClick. Its colors and shape are chosen from its ButtonType.
 */
package project.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import flow.ButtonType
import flow.DialogSpec
import ui.text.asString

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProjectClipsContent(
    projectData: DialogSpec,
    onClick: () -> Unit,
) {
    Column(modifier = Modifier.padding(24.dp)) {
        // A null title skips both the title text and the 16dp gap under it, so the body starts at
        // the top.
        projectData.title?.let {
            Text(
                text = it.asString(),
                style = AppTheme.typography.cardMeta
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        // A weight without fill lets the body take at most the leftover height and scroll inside
        // it, so long text cannot push the buttons out. Short text keeps its natural height.
        Text(
            text = projectData.body.asString(),
            modifier = Modifier
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState()),
            style = AppTheme.typography.body
        )

        // The 24dp gap is added only when there are buttons, so a dialog with no buttons ends
        // right after the body.
        if(projectData.buttons.isNotEmpty()){
            Spacer(modifier = Modifier.height(24.dp))
        }

        // FlowRow moves buttons onto further lines when they don't fit in one row, with 8dp
        // between them. The row itself sits at the column's end edge.
        FlowRow(
            modifier = Modifier.align(Alignment.End),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            for (button in projectData.buttons) {
                // Keying by the button object keeps each button's composition tied to that button
                // if the list changes order.
                key(button) {
                    // These when expressions have no else branch, so each ButtonType value must be
                    // handled here. A new value added to ButtonType stops compilation until it is
                    // handled.
                    val contentColor = when (button.type) {
                        ButtonType.DEFAULT -> AppTheme.colors.textPrimary
                        ButtonType.PRIMARY -> AppTheme.colors.onPrimary
                    }
                    // Default buttons have no container fill
                    val containerColor = when (button.type) {
                        ButtonType.DEFAULT -> Color.Transparent
                        ButtonType.PRIMARY -> AppTheme.colors.primary
                    }
                    // For every button, the button's own onClick runs before the shared onClick
                    // callback.
                    Button(
                        onClick = {
                            button.onClick()
                            onClick()
                        },
                        modifier = Modifier.height(48.dp),
                        shape = when (button.type) {
                            // Default buttons keep the standard button shape, while primary
                            // buttons use the theme's extraLarge shape.
                            ButtonType.DEFAULT -> ButtonDefaults.shape
                            ButtonType.PRIMARY -> MaterialTheme.shapes.extraLarge
                        },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = containerColor,
                            contentColor = contentColor
                        ),
                    ) {
                        Text(text = button.text.asString())
                    }
                }
            }
        }
    }
}
