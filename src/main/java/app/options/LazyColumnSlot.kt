/*
 * Renders a sheet's options as a lazy list of rows. The caller turns each option into an
 * OptionItem to draw, and gets the same option object back when its row is tapped.
 */
package app.options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

/**
 * Lists the options of a sheet, one clickable row each; a tap reports that option.
 */
@Composable
fun <T> LazyColumnSlot(
    items: ImmutableList<T>,
    itemContent: @Composable (T) -> OptionItem,
    onSelect: (T) -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // Rows are built only as they scroll into view, and itemContent is composable, so it can
        // read resources while mapping each option.
        items(items) { option ->
            val item = itemContent(option)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSelect(option) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has no content description because the title next to it already names
                // the option.
                Icon(item.icon, contentDescription = null, modifier = Modifier.size(24.dp))
                Column {
                    Text(item.title, style = MaterialTheme.typography.bodyLarge)
                    // With a null description only the title is drawn, and the row is one text
                    // line shorter.
                    item.description?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                }
            }
        }
    }
}
