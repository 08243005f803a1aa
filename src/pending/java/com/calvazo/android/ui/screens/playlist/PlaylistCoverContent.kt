/*
 * Lays out the playlist cover screen: a 400dp cropped cover image pinned to the top of the
 * caller's Box, colour extraction from the same image URL into the primary and secondary colour
 * states, and a pull-to-refresh container wrapping PlaylistBody. The colour states are shared
 * MutableState objects that PlaylistBody also receives, so extracted colours reach it through
 * recomposition.
 */
package com.calvazo.android.ui.screens.playlist

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
fun AnimatedVisibilityScope.PlaylistCoverContent(
    playlistState: PlaylistScreenState?,
    actions: SongActions,
    primaryColor: MutableState<Color>,
    secondaryColor: MutableState<Color>,
    onImageClick: (Boolean) -> Unit,
    context: Context,
    onDismiss: () -> Unit,
    tertiaryColor: MutableState<Color>,
    boxScope: BoxScope
) {
    // When the state or its imageUrl is null, Coil draws the fallback painter instead.
    AsyncImage(
        model = playlistState?.imageUrl,
        contentDescription = null,
        modifier = with(boxScope) {
            Modifier
                .fillMaxWidth()
                .height(400.dp)
                .align(Alignment.TopCenter)
        },
        fallback = painterResource(2131231158),
        contentScale = ContentScale.Crop
    )

    // Colours taken from the cover image feed the header states
    val onColorsExtracted = remember {
        { colors: Pair<Color, Color> ->
            primaryColor.value = colors.first
            secondaryColor.value = colors.second
        }
    }
    // The callback is remembered without keys, so the same instance goes to ImageColorExtractor on
    // every recomposition; tertiaryColor is not written here.
    ImageColorExtractor(playlistState?.imageUrl, onColorsExtracted)

    // The indicator is active only when isRefreshing is true, so a null state shows as not
    // refreshing.
    PullToRefreshBox(
        playlistState?.isRefreshing == true,
        remember(actions) { { actions.refresh() } },
        Modifier.fillMaxSize(),
        null,
        false
    ) {
        PlaylistBody(
            onDismiss,
            onImageClick,
            context,
            primaryColor,
            secondaryColor,
            tertiaryColor,
            playlistState,
            actions
        )
    }
}
