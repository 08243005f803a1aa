/*
 * Draws one of two sheet-related rows selected by caseIndex, both driving the same sheet state and
 * showSheet flag from click handlers that launch work in the given scope. Case 0 is a tappable
 * 76dp row whose click ends with showSheet set to false. Any other index gives an action row that
 * sets showSheet to true first.
 */
package notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NotificationsItemLambda(
    private val scope: CoroutineScope,
    private val sheetState: X0.i2_2,
    private val showSheet: MutableState<Boolean>,
    private val caseIndex: Int,
) {

    @Composable
    operator fun invoke() {
        when (caseIndex) {
            0 -> {
                // The trailing Unit gives the lambda the type () -> Unit that clickable expects,
                // since invokeOnCompletion returns a handle. showSheet becomes false only after
                // the launched job finishes, whether it completes, fails or is cancelled.
                val onClick = {
                    scope.launch { sheetState.e() }.invokeOnCompletion { showSheet.value = false }
                    Unit
                }
                // The 76dp height minus the Row's 8dp top and bottom padding leaves 60dp, exactly
                // the icon's outer size.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(76.dp)
                        .clickable(onClick = onClick),
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Modifier order matters: the 60dp box is clipped to 4dp corners and
                        // filled with the background before padding, and 60 − 2 × 18 = 24, so the
                        // final 24dp size fits the space left inside the padding exactly.
                        Icon(
                            painter = painterResource(2131231536),
                            contentDescription = null,
                            modifier = Modifier
                                .size(60.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .background(AppTheme.shapeProvider.current.iconBackground)
                                .padding(18.dp)
                                .size(24.dp),
                        )
                        // weight(1f) gives the text all the row width left after the 60dp icon and
                        // the 8dp spacing.
                        Text(
                            text = stringResource(2131886335),
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 8.dp, end = 8.dp, bottom = 4.dp),
                            style = AppTheme.typography.current.body,
                        )
                    }
                }
            }
            else -> {
                val text = stringResource(2131887031)
                // showSheet turns true at once, before the launched job runs. The trailing Unit
                // keeps the lambda's type at () -> Unit instead of Job.
                val onClick = {
                    showSheet.value = true
                    scope.launch { sheetState.e() }
                    Unit
                }
                ActionRow(iconRes = 2131231527, text = text, onClick = onClick)
            }
        }
    }
}
