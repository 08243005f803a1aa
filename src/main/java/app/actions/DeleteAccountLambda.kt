/*
 * Renders one of five fixed pieces of a delete-account screen, picked by the integer each instance
 * holds. Callers take a ready instance from the companion object and invoke it inside a
 * composable. The id is matched on every recomposition, so one class stands in for several
 * separate composable lambdas. Ids 0 to 3 draw a single icon or title, and any other id draws a
 * stacked badge, heading and description block.
 */
package app.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import androidx.compose.ui.graphics.Color

/**
 * The id is fixed at construction. Only 0 to 3 have their own branch, so every other value,
 * including CONTENT's 4, falls through to the content block.
 */
class DeleteAccountLambda(val id: Int) {

    @Composable
    operator fun invoke() {
        when (id) {
            0 -> {
                // Ids 0 and 1 load the same drawable resource, so ICON and DIALOG_ICON look
                // identical.
                Icon(painter = painterResource(2131230929), contentDescription = null)
            }

            1 -> {
                Icon(painter = painterResource(2131230929), contentDescription = null)
            }

            2 -> {
                Icon(painter = painterResource(2131231085), contentDescription = null)
            }

            3 -> {
                Text("Delete Account")
            }

            else -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The rounded background is applied before the padding, so the 6 by 4 dp
                    // padding sits inside the pill-shaped badge.
                    Text(
                        text = stringResource(2131886080),
                        modifier = Modifier
                            .background(AppTheme.colors.badgeBackground, RoundedCornerShape(16.dp))
                            .padding(horizontal = 6.dp, vertical = 4.dp),
                        style = AppTheme.typography.label
                    )
                    // The heading and body are centred and capped at 300 and 250 dp, so longer
                    // strings wrap. Color.Unspecified leaves the colour to the given text style.
                    Text(
                        text = stringResource(2131887261),
                        modifier = Modifier.width(300.dp),
                        color = Color.Unspecified,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.title
                    )
                    Text(
                        text = stringResource(2131887260),
                        modifier = Modifier.width(250.dp),
                        color = Color.Unspecified,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.label.copy(fontSize = 12.sp)
                    )
                }
            }

        }

    }

    companion object {
        val ICON = DeleteAccountLambda(0)
        val DIALOG_ICON = DeleteAccountLambda(1)
        val SECONDARY_ICON = DeleteAccountLambda(2)
        val TITLE = DeleteAccountLambda(3)
        val CONTENT = DeleteAccountLambda(4)
    }
}
