/*
 * Lays out a tappable card with a pill label, a header and a body, all coloured and styled from
 * AppTheme.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** A card announcing something (pill, header, body); tapping it calls [onClick]. */
@Composable
fun InfoBanner(onClick: () -> Unit, pillText: String, headerText: String, bodyText: String) {
    // Modifier order matters here. The first 16 dp padding is an outer margin, so it gets neither
    // the background nor the click. The clip rounds both the background and the click ripple, and
    // the last 16 dp padding is clickable inner spacing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(AppTheme.colors.backgroundSecondary)
            .clickable(onClick = onClick)
            .padding(16.dp),
    ) {
        // The pill gets its own 8 dp rounded background and small padding, so it sits as a chip at
        // the top left of the column.
        Text(
            text = pillText,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(AppTheme.colors.pillBackground)
                .padding(horizontal = 8.dp, vertical = 2.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.cardMeta,
        )
        // The top padding separates the header from the pill. The header uses the primary text
        // colour and the body the secondary one.
        Text(text = headerText, modifier = Modifier.padding(top = 8.dp), color = AppTheme.colors.textPrimary, style = AppTheme.typography.cardTitle)
        Text(text = bodyText, color = AppTheme.colors.textSecondary, style = AppTheme.typography.smallBody)
    }
}
