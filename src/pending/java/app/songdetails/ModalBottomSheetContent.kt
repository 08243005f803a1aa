package app.songdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.playlist2.LaunchableAction
import com.calvazo.android.ui.screens.songdetails.SongDetailsScreen
import X0.i2_2
import kotlinx.coroutines.CoroutineScope

class ModalBottomSheetContent(
    private val height: Float,
    private val enabled: Boolean,
    private val songId: String,
    private val scope: CoroutineScope,
    private val sheetState: i2_2
) : @Composable ColumnScope.() -> Unit {
    /**
     * Bottom-sheet body that gives the song-details screen a fixed height.
     */
    @Composable
    override fun invoke(p1: ColumnScope) {
        Column(
            modifier = d_2.h(Modifier, height),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SongDetailsScreen(
                remember(scope, sheetState) { LaunchableAction(scope, sheetState, 5) },
                songId = songId,
                onClick = null,
                enabled = enabled
            )
        }
    }
}
