package sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** The two rest positions of a collapsible sheet. */
enum class CollapsibleSheetValue { Collapsed, Expanded }

/** Where the sheet rests now; [currentValue] is read by screens that react to it (back handling). */
@Stable
class CollapsibleSheetDraggableState(initialValue: CollapsibleSheetValue) {
    var currentValue by mutableStateOf(initialValue)
        internal set
}

/**
 * State of a sheet that sits collapsed (its header only) at the bottom of a screen and expands
 * over it; expand and collapse are suspend so callers can order them after other sheets' moves.
 */
@Stable
class CollapsibleSheetState(initialValue: CollapsibleSheetValue = CollapsibleSheetValue.Collapsed) {
    val draggableState = CollapsibleSheetDraggableState(initialValue)

    val isExpanded: Boolean get() = draggableState.currentValue == CollapsibleSheetValue.Expanded

    suspend fun expand() {
        draggableState.currentValue = CollapsibleSheetValue.Expanded
    }

    suspend fun collapse() {
        draggableState.currentValue = CollapsibleSheetValue.Collapsed
    }
}

@Composable
fun rememberCollapsibleSheetState(
    initialValue: CollapsibleSheetValue = CollapsibleSheetValue.Collapsed,
): CollapsibleSheetState = remember { CollapsibleSheetState(initialValue) }

/**
 * A screen ([content]) with a sheet at its bottom: collapsed, the sheet shows [header]; expanded,
 * it shows [sheetContent] over the whole screen.
 */
@Composable
fun CollapsibleSheetScaffold(
    modifier: Modifier,
    state: CollapsibleSheetState,
    containerColor: Color,
    sheetShape: Shape?,
    header: @Composable () -> Unit,
    sheetContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    val shape = sheetShape ?: RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    Box(modifier.background(containerColor)) {
        Column(Modifier.fillMaxSize()) {
            Box(Modifier.weight(1f)) { content() }
            if (!state.isExpanded) {
                Box(Modifier.fillMaxWidth().clip(shape).background(AppTheme.colors.backgroundSecondary)) { header() }
            }
        }
        if (state.isExpanded) {
            Box(
                Modifier.fillMaxSize().clip(shape).background(AppTheme.colors.backgroundSecondary),
                contentAlignment = Alignment.TopCenter,
            ) { sheetContent() }
        }
    }
}
