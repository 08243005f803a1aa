/*
 * Builds a composable lambda that shows a label string in one of nine fixed presentations, chosen
 * by an integer code. Any other code, for example 9 or -1, falls back to a Crossfade keyed on the
 * label, which animates label changes over 300 ms. Styles and colors are read from AppTheme's
 * shape and color providers when the lambda composes. The lambda must therefore run inside a
 * composition that supplies those providers.
 */
package app.ui4

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.lyrics.ui.LabelTransitions
import app.theme.AppTheme
import icons.IconComposable

// Composable content showing a label; [type] selects the layout and style used.
fun LabelContent(label: String, type: Int): @Composable () -> Unit = {
    when (type) {
        // Code 0 draws a full-width box padded 24dp left and right and 8dp top and bottom around
        // the text.
        0 -> {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 8.dp),
                contentAlignment = o1.c_2.e,
            ) {
                // The text is held to a single line and ends with an ellipsis when it is wider
                // than the padded box.
                Text(
                    text = label,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.shapeProvider.current.body,
                )
            }
        }
        // Codes 1 and 2 produce the same body-style text with the same color.
        1 -> {
            Text(
                text = label,
                color = v1.u_2.b,
                style = AppTheme.shapeProvider.current.body,
            )
        }
        2 -> {
            Text(
                text = label,
                color = v1.u_2.b,
                style = AppTheme.shapeProvider.current.body,
            )
        }
        // Code 3 uses the category headline style and leaves the text color at its default.
        3 -> {
            Text(
                text = label,
                style = AppTheme.shapeProvider.current.categoryHeadline,
            )
        }
        // Code 4 adds 8dp of horizontal padding around small body text.
        4 -> {
            Text(
                text = label,
                modifier = Modifier.padding(horizontal = 8.dp),
                style = AppTheme.shapeProvider.current.smallBody,
            )
        }
        // Codes 5 and 6 share one row layout: an icon, a 4dp gap, then small body text, with the
        // icon and text both in textPrimary. They differ only in where the icon comes from:
        // IconComposable for 5 and the ic_parameters drawable resource for 6.
        5 -> {
            Row(verticalAlignment = o1.c_2.k) {
                Icon(
                    imageVector = IconComposable.labelIcon(),
                    contentDescription = null,
                    tint = AppTheme.colorProvider.current.textPrimary,
                )
                Spacer(
                    modifier = Modifier.width(4.dp),
                )
                Text(
                    text = label,
                    color = AppTheme.colorProvider.current.textPrimary,
                    style = AppTheme.shapeProvider.current.smallBody,
                )
            }
        }
        6 -> {
            Row(verticalAlignment = o1.c_2.k) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_parameters),
                    contentDescription = null,
                    tint = AppTheme.colorProvider.current.textPrimary,
                )
                Spacer(
                    modifier = Modifier.width(4.dp),
                )
                Text(
                    text = label,
                    color = AppTheme.colorProvider.current.textPrimary,
                    style = AppTheme.shapeProvider.current.smallBody,
                )
            }
        }
        // Code 7 shows the label in the card title style and the primary text color.
        7 -> {
            Text(
                text = label,
                color = AppTheme.colorProvider.current.textPrimary,
                style = AppTheme.shapeProvider.current.cardTitle,
            )
        }
        // Code 8 shows the label in the large body style and the tertiary text color.
        8 -> {
            Text(
                text = label,
                color = AppTheme.colorProvider.current.textTertiary,
                style = AppTheme.shapeProvider.current.largeBody,
            )
        }
        else -> {
            // Cross-fades between label values
            Crossfade(
                targetState = label,
                animationSpec = tween(durationMillis = 300),
                content = LabelTransitions.crossfadeContent,
            )
        }
    }
}
