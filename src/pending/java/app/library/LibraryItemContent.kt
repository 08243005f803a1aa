/*
 * Defines a lazy list item lambda that places one ChipSelector in a row with 16 dp horizontal
 * padding, aligned to the start and top.
 */
package app.library

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.ChipSelector

/** List item: the chip selector in a row with horizontal padding. */
val LibraryItemContent: @Composable LazyItemScope.(Int) -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The lambda never reads the item index, so every item renders the same content.
        ChipSelector(null)
    }
}
