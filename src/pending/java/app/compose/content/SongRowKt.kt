/*
 * Draws one song list row with Jetpack Compose: a cover image, a title line with optional stage
 * and badge chips, an optional subtitle, a bottom line chosen by the expanded and compact flags,
 * and an optional trailing button. SongRow takes its colors and text styles from AppTheme
 * composition locals and hands badge drawing to renderPreview. renderPreview picks dark or light
 * badge colors with FlowUtils.isDarkTheme and passes them to UiComponents.textActionButton.
 * Nothing is stored between calls; each recomposition rebuilds the row from its parameters alone.
 */
package app.compose.content

import app.theme.AppTheme
import app.theme2.UiModelBadge
import app.ui.common.UiComponents
import app.common.FlowUtils
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import images.RemoteImage
import loading.LoadingIndicator
import ui.model2.Url

// Stage names that are shown as a chip next to the song title.
val stageNames = setOf("extend", "infill", "cover", "upsample", "stem")

/**
 * Draws a badge chip whose background, text and border colors come from the badge's dark or light
 * theme, chosen again on every recomposition.
 */
@Composable
fun renderPreview(colorProvider: UiModelBadge) {
    val isDark = FlowUtils.isDarkTheme()
    // Only one of the two theme objects is read, so a badge needs both themes set to look right in
    // either mode.
    val theme = if (isDark) colorProvider.themes.darkTheme else colorProvider.themes.lightTheme
    // Names ending in " preview" get the suffix stripped and are shown through a formatted resource.
    val displayName = if (colorProvider.displayName.endsWith(" preview",
            ignoreCase = true)
    ) stringResource(2131886764, colorProvider.displayName.dropLast(8))
    else colorProvider.displayName
    // With a displayName of "Remix Preview", the case-insensitive check matches and dropLast(8)
    // removes the eight characters of " preview", so "Remix" is the argument to the format
    // resource; any other name is passed through unchanged.
    UiComponents.textActionButton(
        backgroundColor = theme.backgroundColor,
        textColor = theme.textColor,
        borderColor = theme.borderColor,
        text = displayName)
}

/**
 * The background and textColor defaults read the AppTheme local when the caller omits them, so an
 * explicit color overrides the theme for the row surface and for most texts and icons.
 */
@Composable
fun SongRow(
    modifier: Modifier = Modifier,
    background: Color = AppTheme.shapeProvider.current.backgroundPrimary,
    textColor: Color = AppTheme.shapeProvider.current.textPrimary,
    cover: Url?,
    songTitle: String,
    subtitle: String?,
    badge: UiModelBadge?,
    caption: String?,
    artist: String? = null,
    album: String? = null,
    stageName: String? = null,
    onClick: () -> Unit,
    onMore: (() -> Unit)?,
    onArtistClick: () -> Unit = {},
    isCompact: Boolean = false,
    isExpanded: Boolean,
    showAction: Boolean = true,
    onAction: () -> Unit = {},
) {
    val colors = AppTheme.shapeProvider.current
    val typography = AppTheme.contentColorProvider.current

    // clickable and background come before padding, so both the click target and the fill cover
    // the padded edges. height(80.dp) comes after padding, so the content area is 80dp tall and
    // the whole row measures 96dp.
    Box(modifier = modifier
        .clickable(onClick = onClick)
        .background(background, RectangleShape)
        .padding(horizontal = 16.dp, vertical = 8.dp)
        .fillMaxWidth()
        .height(80.dp)) {
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            // The 64dp image fits inside the 80dp content height and is centered vertically by the
            // Row. The placeholder color shows while the image loads or when cover is null.
            RemoteImage(cover, null,
                modifier = Modifier
                    .height(64.dp)
                    .width(48.dp)
                    .clip(RoundedCornerShape(10)),
                placeholder = ColorPainter(colors.backgroundQuarternary))
            // weight(1f) gives the text column all width left between the image and the optional
            // more button.
            Column(modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    if (isExpanded) {
                        Icon(painterResource(2131231328), null,
                            modifier = Modifier.size(16.dp),
                            tint = textColor)
                    }
                    // weight(1f, fill = false) lets the title shrink and ellipsize so the chips
                    // after it stay visible, without stretching a short title across the row.
                    Text(songTitle,
                        modifier = Modifier
                            .padding(start = if (isExpanded) 0.dp else 4.dp)
                            .weight(1f, fill = false),
                        color = textColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = typography.smallBody)
                    // A chip appears only when stageName exactly matches a member of stageNames;
                    // the match is case-sensitive, and null or unknown names show nothing. The
                    // first letter is capitalized, so "upsample" becomes "Upsample".
                    stageNames.firstOrNull { it == stageName }?.let { name ->
                        UiComponents.textActionButton(
                            backgroundColor = colors.backgroundQuarternary,
                            text = name.replaceFirstChar { it.uppercase() })
                    }
                    badge?.let { renderPreview(it) }
                }
                // A null or empty subtitle is skipped entirely, so the column does not gain an
                // extra 4dp gap for it.
                if (subtitle?.isNotEmpty() == true) {
                    Text(subtitle,
                        modifier = Modifier.padding(start = 4.dp),
                        color = textColor.copy(0.5f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = typography.smallBody)
                }
                // isExpanded is checked before isCompact, so an expanded row never shows the
                // compact details; when both flags are false this Row stays empty.
                Row {
                    if (isExpanded) {
                        // With showAction false, the action button is replaced by a loading
                        // indicator and a secondary-colored label.
                        if (showAction) {
                            UiComponents.textActionButton(
                                textColor = colors.accentPink,
                                onClick = onAction,
                                text = stringResource(2131887222))
                        } else {
                            Row(modifier = Modifier.padding(start = 4.dp),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically) {
                                LoadingIndicator(Modifier.size(12.dp))
                                Text(stringResource(2131887216),
                                    modifier = Modifier.padding(horizontal = 4.dp),
                                    color = colors.textSecondary,
                                    style = typography.smallBody)
                            }
                        }
                    } else if (isCompact) {
                        Row(horizontalArrangement = Arrangement.spacedBy(2.dp),
                            verticalAlignment = Alignment.CenterVertically) {
                            // Caption, artist and album are each drawn only when non-null and
                            // non-empty, so any mix of them may appear.
                            if (!caption.isNullOrEmpty()) {
                                Icon(painterResource(2131231533), null,
                                    modifier = Modifier.size(16.dp),
                                    tint = textColor)
                                Text(caption, color = textColor, style = typography.smallBody)
                            }
                            if (artist?.isNotEmpty() == true) {
                                Icon(painterResource(2131231601), null,
                                    modifier = Modifier
                                        .size(20.dp)
                                        .padding(start = 4.dp),
                                    tint = textColor)
                                Text(artist,
                                    color = textColor,
                                    style = typography.smallBody)
                            }
                            // This spacer is drawn even when caption and artist are absent,
                            // leaving a 2dp gap before the album chip.
                            Spacer(Modifier.width(2.dp))
                            if (album?.isNotEmpty() == true) {
                                // clip comes before clickable, so the click ripple is bounded by
                                // the extraSmall shape; padding comes after both, so the padded
                                // area still responds to taps.
                                Row(modifier = Modifier
                                    .clip(MaterialTheme.shapes.extraSmall)
                                    .clickable(onClick = onArtistClick)
                                    .padding(start = 2.dp, end = 4.dp),
                                    verticalAlignment = Alignment.CenterVertically) {
                                    Icon(painterResource(2131230839), null,
                                        modifier = Modifier.size(20.dp),
                                        tint = textColor)
                                    Text(album,
                                        color = textColor,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = typography.smallBody)
                                }
                            }
                        }
                    }
                }
            }
            // When onMore is null no trailing button is drawn, and the weighted text column
            // extends to the row's end padding.
            onMore?.let {
                IconButton(onClick = it) {
                    IconContent(textColor.value.toLong()).invoke(currentComposer, 0)
                }
            }
        }
    }
}
