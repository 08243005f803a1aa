/*
 * Builds the playlist header item for a lazy list: a gradient panel pinned to the bottom of the
 * caller's Box, holding the title, the owner, a public/private badge, a share button and a play
 * button, then an empty-state view for the liked playlist. Colours are read from the caller's
 * MutableState holders, so a new dominant colour recomposes the gradient, text colour, borders and
 * play button style together. Clicks go to onUserClick, to sendPlaylist with the context, and to
 * actions.
 */
package com.calvazo.android.ui.screens.playlist

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTheme
import com.calvazo.android.R

@Composable
fun LazyItemScope.PlaylistContentItem(
    playlistState: PlaylistScreenState?,
    colorState: MutableState<Color>,
    actions: SongActions,
    onUserClick: (PlaylistScreenState?) -> Unit,
    context: Context,
    likedColorState: MutableState<Color>,
    boxScope: BoxScope
) {
    val dominantColor = colorState.value
    // Text colour depends on whether the header background is black
    val textColor = if (dominantColor == Color.Black) AppColors.TextOnDark else AppColors.TextOnLight

    // The three gradient stops are spread evenly over the 200dp height: transparent at the top,
    // 99% opaque dominant colour at about 100dp, fully opaque at the bottom, so whatever sits
    // above fades into the solid panel.
    Box(
        modifier = with(boxScope) {
            Modifier
                .fillMaxWidth()
                .height(200.dp)
                .align(Alignment.BottomCenter)
        }
            .background(
                Brush.verticalGradient(
                    listOf(Color.Transparent, dominantColor.copy(alpha = 0.99f), dominantColor)
                )
            )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Bottom
        ) {
            // A null state or null title falls back to a string resource, and long titles are cut
            // at two lines.
            Text(
                text = playlistState?.playlistTitle ?: stringResource(2131887218),
                color = textColor,
                maxLines = 2,
                style = AppTheme.typography.headlineMedium,
                modifier = Modifier.padding(bottom = 8.dp)
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // A missing display name shows as an empty string; the click lambda is remembered
                // on playlistState and onUserClick, so it is rebuilt only when either changes.
                UserHeader(
                    avatarUrl = playlistState?.userAvatarUrl,
                    userName = playlistState?.userDisplayName ?: "",
                    backgroundColor = Color.Transparent,
                    textColor = textColor,
                    onClick = remember(playlistState, onUserClick) { { onUserClick(playlistState) } }
                )

                val isPublic = playlistState?.isPublic == true
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(if (isPublic) R.drawable.ic_visibility else R.drawable.ic_visibility_off),
                        contentDescription = "Public",
                        modifier = Modifier.padding(end = 4.dp),
                        tint = textColor
                    )
                    Text(
                        text = if (isPublic) stringResource(2131886995) else stringResource(2131886984),
                        style = AppTheme.typography.labelSmall,
                        color = textColor
                    )
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(96.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives this share button all the row width left after the fixed 56dp
                // play button; the click passes the current state, possibly null, to sendPlaylist.
                val buttonModifier = Modifier
                    .weight(1f)
                    .padding(top = 8.dp, end = 8.dp, bottom = 8.dp)
                    .height(56.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White)
                    .clickable(onClick = remember(playlistState, context) { { sendPlaylist(context, playlistState) } })

                // The white outline is added for every dominant colour except exact white; on a
                // white background the white button has no border.
                Row(
                    modifier = if (dominantColor != Color.White) {
                        buttonModifier.border(1.dp, Color.White, RoundedCornerShape(8.dp))
                    } else {
                        buttonModifier
                    },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Icon(
                        painter = painterResource(2131231590),
                        contentDescription = null,
                        modifier = Modifier.padding(horizontal = 4.dp),
                        tint = Color.Black
                    )
                    Text(
                        text = stringResource(2131887082),
                        modifier = Modifier.padding(horizontal = 4.dp),
                        color = Color.Black,
                        style = AppTheme.typography.bodyMedium
                    )
                }

                // hasSongs is false when the state or its song list is null as well as when the
                // list is empty, and that disables the play button.
                val hasSongs = playlistState?.songListData?.isNotEmpty() == true
                val isWhite = dominantColor == Color.White
                // On an exactly white background the play button gets a black fill and no border;
                // on any other colour it is transparent with a white 1dp outline.
                var playModifier = Modifier
                    .size(56.dp)
                    .background(if (!isWhite) Color.Transparent else Color.Black, RoundedCornerShape(8.dp))
                if (!isWhite) {
                    playModifier = playModifier.border(1.dp, Color.White, RoundedCornerShape(8.dp))
                }

                IconButton(
                    onClick = remember(playlistState, actions) { { actions.playPlaylist(playlistState) } },
                    modifier = playModifier,
                    enabled = hasSongs
                ) {
                    Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null)
                }
            }
        }
    }

    // The empty-state view is emitted after the header Box and appears only when the state and its
    // song list are non-null, the list is empty and the playlist id equals "liked".
    if (playlistState != null) {
        playlistState.songListData?.let { songList ->
            if (songList.isEmpty() && playlistState.playlist?.id == "liked") {
                // The last argument blends the header colour 30% of the way toward the liked
                // colour, so the result stays closer to the dominant colour.
                LikedSongsEmptyState(
                    Modifier
                        .fillMaxSize()
                        .padding(top = 32.dp),
                    actions.likedSongsState.value,
                    likedColorState.value,
                    lerp(colorState.value, likedColorState.value, 0.3f)
                )
            }
        }
    }
}
