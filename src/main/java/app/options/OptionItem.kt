package app.options

import androidx.compose.ui.graphics.painter.Painter

/**
 * One row of an options list: icon, title and an optional line under it.
 */
data class OptionItem(
    val icon: Painter,
    val title: String,
    val description: String?,
)
