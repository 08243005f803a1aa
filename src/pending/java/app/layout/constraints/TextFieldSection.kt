/*
 * Lays out one row: a network image at the start edge, then a title with a dimmed helper line
 * beneath it, then a play/pause button and an action button at the end edge. Both texts are
 * bounded by the image and the play button and are cut to one line with an ellipsis, so they
 * cannot run under the buttons. Both clicks go to their callbacks unchanged.
 */
package app.layout.constraints

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.clip.PlayPauseButton
import image.NetworkImage
import theme.appColors
import theme.appTypography
import ui.model2.ImageUrl

@Composable
fun TextFieldSection(
    imageUrl: String?,
    title: String?,
    helper: String?,
    onPlayClick: () -> Unit,
    onActionClick: () -> Unit,
    isPlaying: Boolean,
) {
    ConstraintLayout {
        val (imageRef, titleRef, helperRef, playButtonRef, actionButtonRef) = createRefs()
        // A null imageUrl stays null instead of being wrapped in ImageUrl.
        NetworkImage(
            imageUrl?.let { ImageUrl(it) },
            null,
            Modifier
                .height(56.dp)
                .width(42.dp)
                .clip(RoundedCornerShape(6.dp))
                .constrainAs(imageRef, EdgeConstraint.START),
            ColorPainter(Color.LightGray),
        )
        val titleStyle = appTypography().body
        val titleColor = appColors().textPrimary
        // Falls back to a default label when no title is given.
        val header = if (title.isNullOrEmpty()) stringResource(2131887218) else title
        Text(
            text = header,
            modifier = Modifier.constrainAs(titleRef) {
                // Linking both sides centers the title in the space between the image and the play
                // button.
                linkTo(start = imageRef.end, end = playButtonRef.start)
            },
            color = titleColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = titleStyle,
        )
        // A null helper still renders its Text, just with an empty string.
        val content = helper ?: ""
        val helperStyle = appTypography().body
        val helperColor = appColors().textPrimary
        Text(
            text = content,
            modifier = Modifier
                .constrainAs(helperRef) {
                    linkTo(start = imageRef.end, end = playButtonRef.start)
                    // The top link to the title's bottom stacks the helper directly under the
                    // title.
                    top.linkTo(titleRef.bottom)
                }
                .alpha(0.5f),
            color = helperColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = helperStyle,
        )
        val playButtonModifier = Modifier
            .size(24.dp)
            .constrainAs(playButtonRef) {
                // Linking to the action button's start places play just left of it.
                // EdgeConstraint.END pins the action button 16 dp from the parent's end.
                end.linkTo(actionButtonRef.start)
                centerVerticallyTo(parent)
            }
        IconButton(
            onClick = { onPlayClick() },
            modifier = playButtonModifier,
        ) {
            PlayPauseButton(isPlaying)
        }
        val actionButtonModifier = Modifier
            .size(24.dp)
            .constrainAs(actionButtonRef, EdgeConstraint.END)
        IconButton(
            onClick = { onActionClick() },
            modifier = actionButtonModifier,
            content = ActionIconLambda,
        )
    }
}
