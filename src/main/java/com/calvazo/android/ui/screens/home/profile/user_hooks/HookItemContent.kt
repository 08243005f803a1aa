/*
 * Draws one hook as a thumbnail beside a text column: title, creation date and, on one's own
 * profile, views. It also gives a PaddingValues view that keeps only the start and end insets of
 * another PaddingValues.
 */
package com.calvazo.android.ui.screens.home.profile.user_hooks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.hooks.LocalHookData
import app.theme.AppTheme
import coil3.compose.AsyncImage
import format.formatCount
import java.time.temporal.TemporalAccessor

/**
 * What HookItem's card holds: HookItemContent(hook, isSelf, formatCreateDate), which no
 * first-commit file declares, written plainly from its arguments: the hook's thumbnail, its title
 * and the day it was made; on the user's own profile also its views.
 */
@Composable
fun HookItemContent(hook: LocalHookData, isSelf: Boolean, formatCreateDate: (TemporalAccessor) -> String) {
    // There are 12dp between the thumbnail and the text, and 4dp between the text lines.
    Row(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // A null thumbnail URL passes a null model to Coil. The box keeps its 54×96dp size, crop
        // fill and rounded clip, so rows line up anyway.
        AsyncImage(
            model = hook.thumbnailImageUrl?.url,
            contentDescription = null,
            modifier = Modifier.size(54.dp, 96.dp).clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
        // contentDescription is null above, so screen readers read the title here rather than the
        // image.
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The title is always shown; the lines below are optional.
            Text(hook.title, style = AppTheme.typography.cardTitle, color = AppTheme.colors.textPrimary)
            // The date line appears only when createdAt is non-null, and the caller's
            // formatCreateDate decides its wording.
            hook.createdAt?.let { Text(formatCreateDate(it), style = AppTheme.typography.cardMeta, color = AppTheme.colors.textSecondary) }
            // View counts appear only when isSelf is true. formatCount turns the raw count into
            // its display form before " views" is added.
            if (isSelf) Text("${formatCount(hook.viewCount)} views", style = AppTheme.typography.cardMeta, color = AppTheme.colors.textSecondary)
        }
    }
}

/** The padding's start and end only (UserHooksContent's children get the horizontal part). */
fun PaddingValues.horizontalOnly(): PaddingValues = object : PaddingValues {
    // Left and right come from the receiver for the given layout direction, so start and end
    // insets land on the correct side in right-to-left layouts.
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp = this@horizontalOnly.calculateLeftPadding(layoutDirection)
    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp = this@horizontalOnly.calculateRightPadding(layoutDirection)
    // Top and bottom are zero. For example, PaddingValues(16.dp) yields 16dp left and right and
    // 0dp top and bottom.
    override fun calculateTopPadding(): Dp = 0.dp
    override fun calculateBottomPadding(): Dp = 0.dp
}
