/*
 * Draws one RevenueCat package as a tappable card. The caller decides which package is selected
 * and passes it in as a flag, and a tap goes straight to onClick without changing anything here.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.revenuecat.purchases.Package

/**
 * One purchasable credit package: its title and price; the selected one has a thicker outline in
 * the primary colour.
 */
@Composable
fun CreditPackageItem(pkg: Package, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The unselected card still gets a 1.dp border in the scheme's outline colour, so a change of
    // selection alters only the border's width and colour.
    val border = if (selected) {
        BorderStroke(2.dp, MaterialTheme.colorScheme.primary)
    } else {
        BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
    }
    OutlinedCard(onClick = onClick, modifier = modifier.fillMaxWidth(), border = border) {
        Column(Modifier.padding(16.dp)) {
            // Title and price are shown as the store product gives them; the price string comes
            // already formatted, so no currency handling happens here.
            Text(pkg.product.title, style = MaterialTheme.typography.titleLarge)
            Text(pkg.product.price.formatted, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
