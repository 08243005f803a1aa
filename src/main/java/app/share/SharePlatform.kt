/*
 * Immutable value describing one share target; its package name and icon color may be null.
 */
package app.share

import androidx.compose.ui.graphics.Color
import app.share.SharePlatform2 as PlatformCode

data class SharePlatform(
    val packageName: String?,
    val platformCode: PlatformCode,
    val label: String,
    val contentDescription: String,
    val vectorDrawableResId: Int,
    val iconColor: Color?,
)
