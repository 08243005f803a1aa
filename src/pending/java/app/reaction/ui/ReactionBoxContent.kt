/*
 * Stacks the layers of a clip reaction view inside a constrained box. The video comes first when
 * there is a player, otherwise the clip image, then a half-transparent black scrim, then the
 * header, lyrics panel and progress bar, each placed by alignment. Later children draw over
 * earlier ones, so the call order sets what covers what.
 */
package app.reaction.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.media3.exoplayer.ExoPlayer
import app.image.UrlImageSource
import app.lyrics.LyricsLine
import app.player.ui.ClipHeader
import app.player.ui.LyricsPanel
import app.player.ui.ProgressBar
import app.player.ui.VideoPlayerSurface
import app.playlist.ClipDetails
import app.ui.image.RemoteImage
import kotlinx.collections.immutable.ImmutableList
import kotlin.time.Duration

@Composable
fun BoxWithConstraintsScope.ReactionBoxContent(
    player: ExoPlayer?,
    clip: ClipDetails,
    position: Duration,
    duration: Duration,
    rangeStart: Duration,
    rangeEnd: Duration,
    lines: ImmutableList<LyricsLine>,
) {
    if (player != null) {
        VideoPlayerSurface(player)
    } else {
        // Copying the URL to a local lets the null check smart-cast it. A missing URL gives the
        // image a null model.
        val imageUrl = clip.imageUrl
        RemoteImage(
            model = if (imageUrl != null) UrlImageSource(imageUrl) else null,
            modifier = Modifier.fillMaxSize(),
            contentDescription = null,
        )
    }
    // The scrim sits between the background and the text layers, so it dims only the video or
    // image.
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)))
    // The top inset is 10% of the box height, so the header moves with the box size.
    ClipHeader(
        clip,
        position,
        duration,
        Modifier
            .align(Alignment.TopCenter)
            .padding(top = maxHeight * 0.1f),
    )
    // The panel is 80% of the box width and centred in the box.
    LyricsPanel(
        rangeStart,
        rangeEnd,
        position,
        lines,
        Modifier
            .fillMaxWidth(0.8f)
            .align(Alignment.Center),
    )
    // Padding is applied first, so the height fraction applies to what is left. In an 800dp box,
    // 800 − 80 = 720dp, and 2.5% of that is 18dp.
    ProgressBar(
        Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = maxHeight * 0.1f)
            .fillMaxHeight(0.025f),
    )
}
