/*
 * Holds the background, text and optional border color for one theme.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

data class Theme(
    val backgroundColor: Color,
    val textColor: Color,
    val borderColor: Color?
)
