/*
 * Lays out paywall rows in a lazy column with 8.dp gaps between them; the caller supplies every
 * row through the LazyListScope content lambda.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The scrolling list of purchasable packages on a paywall.
 */
@Composable
fun PackagesList(modifier: Modifier = Modifier, content: LazyListScope.() -> Unit) {
    LazyColumn(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
}
