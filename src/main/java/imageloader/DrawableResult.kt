/*
 * Holds a decoded drawable and a flag, which ImageResultLoader sets to false.
 */
package imageloader

import android.graphics.drawable.BitmapDrawable

internal data class DrawableResult(
    val drawable: BitmapDrawable,
    val isLoaded: Boolean,
)
