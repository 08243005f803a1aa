/*
 * Supplies the body of a bottom sheet: a fixed-height column that shows SongDetailsScreen for one
 * song. Its first argument is a HideSheetAction built from the given scope and sheet state. The
 * enabled flag is passed through unchanged, and onClick is always null.
 */
package app.songdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.playlist2.HideSheetAction
import com.calvazo.android.ui.screens.songdetails.SongDetailsScreen
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class ModalBottomSheetContent(
    private val height: Float,
    private val enabled: Boolean,
    private val songId: String,
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        // height is read as dp units, so 400f gives a column 400 dp tall.
        Column(
            modifier = Modifier.height(Dp(height)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SongDetailsScreen(
                remember(scope, sheetState) { HideSheetAction(scope, sheetState) },
                songId = songId,
                onClick = null,
                enabled = enabled
            )
        }
    }
}
