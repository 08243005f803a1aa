/*
 * Draws one row of a lazy list by reading items[index], casting it to the model type that the
 * integer variant calls for, and passing it to a matching layout. Each branch wraps the caller's
 * onClick so that a tap hands back the same item that was drawn, which lets one generic callback
 * serve every variant. The caller has to keep items and variant consistent. A list whose elements
 * are not the type the chosen variant casts to fails at the cast while the row is being composed.
 * Every variant other than 0 through 6 falls through to the follow-list profile layout.
 */
package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.common2.AppUtils
import app.theme.AppTheme
import coil3.compose.AsyncImage
import components.UserAvatar
import com.calvazo.android.R
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import com.calvazo.android.common_networking.remote.entities.ResultInner
import com.calvazo.android.common_networking.remote.entities.SimpleProfileInfoSchema
import com.calvazo.android.common_networking.remote.profiles.FollowListProfile
import com.calvazo.android.ui.screens.hooks.create.song_select.SongSelectItem
import com.calvazo.android.ui.screens.hooks.shortcut_carousel.ShortcutCarouselTitle

// `variant` selects which kind of list item is rendered for items[index].
@Composable
fun LazyItemScope.LazyItemRenderer(
    items: List<Any>,
    index: Int,
    onClick: (Any) -> Unit,
    variant: Int,
) {
    // Each branch starts with an unchecked `as` cast, so index must be within bounds and
    // items[index] must be exactly the branch's type, or composition throws.
    when (variant) {
        0 -> {
            // A missing avatar, handle or display name becomes an empty string, because CardItem
            // is given non-null text here.
            val item = items[index] as ResultInner
            app.search.ui.common.ItemParts.CardItem(
                avatar = item.avatarImageUrl ?: "",
                handle = item.handle ?: "",
                username = item.displayName ?: "",
                publicSongs = item.stats?.followersCount?.let { AppUtils.formatCompactCount(it) } ?: "",
                onClickedItem = { onClick(item) },
            )
            // The hairline divider is emitted inside this branch after every card, so only variant
            // 0 rows are separated by lines.
            HorizontalDivider(thickness = 1.dp, color = AppTheme.colors.strokeHairline)
        }

        1 -> {
            val clip = items[index] as app.songlist.Clip
            SongSelectItem(
                clip = clip,
                onClickedClip = { onClick(clip) },
            )
        }

        2 -> {
            // The row is clickable across its full size and the 8dp vertical padding sits inside
            // that area, so the whole padded row responds to taps.
            val profile = items[index] as SimpleProfileInfoSchema
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(vertical = 8.dp)
                    .clickable { onClick(profile) },
            ) {
                UserAvatar(modifier = Modifier.padding(end = 8.dp).size(44.dp), imageUrl = profile.avatarImageUrl)
                // The column is given the same 44dp height as the avatar, so Arrangement.Center
                // centres one or two text lines against the avatar.
                Column(
                    modifier = Modifier.height(44.dp),
                    verticalArrangement = Arrangement.Center,
                ) {
                    // An empty or null display name drops this line entirely, leaving only the
                    // handle line centred beside the avatar.
                    if (!profile.displayName.isNullOrEmpty()) {
                        Text(
                            text = profile.displayName ?: "",
                            style = AppTheme.typography.bodyMedium,
                            color = AppTheme.colors.textPrimary,
                        )
                    }
                    Text(
                        text = "@" + profile.handle,
                        style = AppTheme.typography.bodyMedium,
                        color = AppTheme.colors.textSecondary,
                    )
                }
            }
        }

        3 -> {
            // This branch and variant 1 hand layout to shared composables and only adapt the click
            // to return the typed item.
            val workspace = items[index] as app.hooks.FeedItem
            ShortcutCarouselTitle(
                workspace = workspace,
                onClickedWorkspace = { onClick(workspace) },
            )
        }

        4 -> {
            val tag = items[index] as app.workspaces.ui.FilterItem
            // clickable comes before height, so the tap target covers the full 76dp height of the
            // box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick(tag) }
                    .height(76.dp),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) lets the name take whatever width the checkbox leaves, and a long
                    // name is cut to one ellipsised line instead of pushing the checkbox off the
                    // row.
                    Text(
                        text = tag.name,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 8.dp, end = 8.dp, bottom = 4.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.bodySmall,
                    )
                    // With onCheckedChange set to null the checkbox only displays tag.isSelected,
                    // and taps go to the surrounding box. The caller therefore has to update the
                    // item it supplies for the check to change.
                    Checkbox(
                        checked = tag.isSelected,
                        onCheckedChange = null,
                        colors = CheckboxDefaults.colors(checkedColor = AppTheme.colors.accent),
                    )
                }
            }
        }

        5 -> {
            val playlist = items[index] as PlaylistSchema
            // Only the first three clips are read, and getOrNull returns null for missing
            // positions. A playlist with one clip, for example, yields null for both audio and
            // image.
            val imageUrl = playlist.playlistClips.take(3)
                .map { it?.clip }
            // Slot 2 feeds audio and slot 1 feeds image, so the clip order in playlistClips
            // decides which picture lands in which parameter.
            val audio = imageUrl.getOrNull(2)?.imageLargeUrl
            val image = imageUrl.getOrNull(1)?.imageLargeUrl
            // A non-empty playlist imageUrl wins for collage. Otherwise the first clip's large
            // image is used, and that is null when the playlist has no clips.
            val collage = if (!playlist.imageUrl.isNullOrEmpty()) {
                playlist.imageUrl
            } else {
                imageUrl.getOrNull(0)?.imageLargeUrl
            }
            Box(
                modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                contentAlignment = Alignment.Center,
            ) {
                app.search.ui.common.PlaylistItem(
                    image = image,
                    audio = audio,
                    collage = collage,
                    title = playlist.name ?: stringResource(id = R.string.untitled),
                    subtitle = playlist.numTotalResults,
                    onClicked = { onClick(playlist) },
                )
            }
        }

        6 -> {
            val playlist = items[index] as PlaylistSchema
            // clip comes before clickable so the press feedback stays inside the rounded corners.
            // The 8dp padding comes after clickable, so it is part of the tap area.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onClick(playlist) }
                    .padding(8.dp),
            ) {
                // The 230dp square artwork is clipped separately so the cropped image gets its own
                // rounded corners.
                Box(
                    modifier = Modifier
                        .size(230.dp)
                        .clip(RoundedCornerShape(8.dp)),
                ) {
                    // As in variant 5, an empty imageUrl is replaced by the first clip's image.
                    val imageUrl = playlist.imageUrl?.takeIf { it.isNotEmpty() }
                        ?: playlist.playlistClips.firstOrNull()?.clip?.imageLargeUrl
                    // Coil shows this fallback painter when the model is null, which is the case
                    // when the playlist has no usable imageUrl and no first clip image.
                    val fallback = painterResource(id = 2131231158)
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = stringResource(id = 2131886987),
                        modifier = Modifier.fillMaxSize(),
                        fallback = fallback,
                        contentScale = ContentScale.Crop,
                    )
                    // The first padding insets the badge from the artwork corner and the second
                    // pads its content inside the translucent black backing. Their order relative
                    // to background is what separates those two effects.
                    Row(
                        modifier = Modifier
                            .padding(4.dp)
                            .align(Alignment.BottomStart)
                            .background(Color(0x55000000), RoundedCornerShape(4.dp))
                            .padding(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = 2131231505),
                            contentDescription = stringResource(id = 2131887145),
                            modifier = Modifier.size(20.dp),
                            tint = Color.White,
                        )
                        // The badge shows numTotalResults as plain toString output, while variant
                        // 5 passes the same value to PlaylistItem as subtitle.
                        Text(
                            text = playlist.numTotalResults.toString(),
                            modifier = Modifier.padding(start = 4.dp),
                            color = Color.White,
                            style = AppTheme.typography.bodySmall,
                        )
                    }
                }
                // A null name falls back to the untitled string resource, but an empty name is
                // shown as an empty line.
                Text(
                    text = playlist.name ?: stringResource(id = R.string.untitled),
                    modifier = Modifier.padding(top = 16.dp),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bodyMedium,
                )
            }
        }

        else -> {
            // Unlike variant 0, the handle gets an "@" prefix only when it is present. The
            // follower count is passed as raw text and stays null when stats or followersCount is
            // missing.
            val songlist = items[index] as FollowListProfile
            app.search.ui.common.ItemParts.CardItem(
                avatar = songlist.avatarImageUrl ?: "",
                handle = songlist.handle?.let { "@$it" } ?: "",
                username = songlist.displayName ?: "",
                publicSongs = songlist.stats?.followersCount?.let { "$it" },
                onClickedItem = { onClick(songlist) },
            )
        }
    }
}
