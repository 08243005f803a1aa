/*
 * Provides two composable lambdas. One draws an 18dp icon tinted with the theme's primary
 * background colour, using one of two drawable and description resource pairs depending on the
 * active flag. The other gives a lyrics offset option's label by calling displayLabel.
 */
package app.reaction.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.lyrics.offset.LyricsOffsetOption
import app.lyrics.ui.displayLabel
import app.theme.AppTheme

/**
 * Both branches share size and tint. Only the resource ids change.
 */
val reactionLabelIcon: @Composable (Boolean) -> Unit = { isActive ->
    if (isActive) {
        Icon(
            painter = painterResource(2131231618),
            contentDescription = stringResource(2131886870),
            modifier = Modifier.size(18.dp),
            tint = AppTheme.colors.backgroundPrimary,
        )
    } else {
        Icon(
            painter = painterResource(2131231620),
            contentDescription = stringResource(2131887217),
            modifier = Modifier.size(18.dp),
            tint = AppTheme.colors.backgroundPrimary,
        )
    }
}

val selectorDropdownLabel: @Composable LyricsOffsetOption.() -> String = {
    displayLabel()
}
