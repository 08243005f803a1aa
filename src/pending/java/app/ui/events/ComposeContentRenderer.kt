/*
 * Renders one of two kinds of Compose content, with the integer kind fixed by whichever secondary
 * constructor was used: kind 0 draws a prompt text field, and any other kind draws one tile of a
 * discover style list. Both constructors store their value and callback type-erased to Any so they
 * can share one primary constructor, and invoke casts them back according to kind. The meaning of
 * the invoke arguments also depends on kind. For kind 0, the second argument is a Boolean flag and
 * the first is ignored. Otherwise, the first argument is a LazyItemScope and the second is an Int
 * index into the list.
 */
package app.ui.events

import app.names.DiscoverStyleItem
import app.style.currentColors
import app.style.currentTypography
import app.theme.AppColors
import app.theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import explore.ui.RedirectSectionLayouts
import com.google.android.gms.internal.measurement.H1_2

class ComposeContentRenderer private constructor(
    val kind: Int,
    val value: Any,
    val enabled: Boolean,
    val callback: (item: Any?) -> Unit,
) {

    /**
     * Stores kind 0. Casting the String callback to take Any? holds because invoke only passes it
     * the String coming from the text field.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        promptText: String,
        enabled: Boolean,
        callback: (String) -> Unit,
    ) : this(0, promptText, enabled, callback as (Any?) -> Unit)

    /**
     * Stores kind 1. The cast callback only ever receives an element of the list in invoke, so it
     * always gets a DiscoverStyleItem.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        discoverItems: List<DiscoverStyleItem>,
        enabled: Boolean,
        callback: (DiscoverStyleItem) -> Unit,
    ) : this(1, discoverItems, enabled, callback as (Any?) -> Unit)

    /**
     * Both parameters are untyped and are cast inside according to kind, so passing the wrong type
     * for the stored kind throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(
        scope: Any?,
        index: Any?,
    ) {
        // Only 0 selects the text branch, and every other kind value, not just 1, is treated as
        // the list branch.
        when (kind) {
            0 -> {
                // Here index is a Boolean flag, not a position. True shows only a message in the
                // inactive foreground colour with 20 dp below it, while false shows the input
                // field instead.
                if (index as Boolean) {
                    Text(
                        text = stringResource(2131886604),
                        modifier = Modifier.padding(bottom = 20.dp),
                        style = AppTheme.typography.body,
                        color = AppTheme.shapeProvider.foregroundInactive,
                    )
                } else {
                    val promptText = value as String
                    // Copying the property into a local lets remember key on this exact callback
                    // instance, so the change lambda is rebuilt only when the callback changes.
                    val callback = callback
                    H1_2.b(
                        modifier = Modifier.height(248.dp).fillMaxWidth(),
                        label = stringResource(2131886644),
                        value = promptText,
                        onValueChange = remember(callback) {
                            { lyricsString: String ->
                                callback(lyricsString)
                            }
                        },
                        enabled = enabled,
                    )
                }
            }
            else -> {
                val items = value as List<DiscoverStyleItem>
                // The index must lie in 0 until items.size, or the lookup throws
                // IndexOutOfBoundsException.
                val item = items[index as Int]
                val callback = callback
                Box(
                    modifier = with(scope as LazyItemScope) {
                        // A disabled renderer gets twice the width of an enabled one. With a 400
                        // dp parent, an enabled tile is 400 × 0.235 = 94 dp wide and a disabled
                        // one is 400 × 0.47 = 188 dp wide.
                        Modifier.fillParentMaxWidth(if (enabled) 0.235f else 0.47f)
                    }
                        .clip(RoundedCornerShape(RedirectSectionLayouts.spacing))
                        .clickable { callback(item) },
                    contentAlignment = Alignment.Center,
                ) {
                    // The image fills the tile width as a square (aspect ratio 1) and is cropped
                    // to fill it. The same placeholder colour shows both while loading and when
                    // loading fails.
                    AsyncImage(
                        model = item.imageUrl,
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                        placeholder = ColorPainter(currentColors().placeholder),
                        error = ColorPainter(currentColors().placeholder),
                        contentScale = ContentScale.Crop,
                    )
                    // Being the second child of the Box, this label is drawn centred on top of the
                    // image, on an 80 percent opaque background clipped to 8 dp corners, and
                    // merges its children for accessibility.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .wrapContentSize()
                            .background(AppColors.labelBackground.copy(alpha = 0.8f), RectangleShape)
                            .padding(horizontal = 8.dp)
                            .semantics(mergeDescendants = true) {},
                        contentAlignment = Alignment.Center,
                    ) {
                        // Setting the line height equal to the font size adds no extra leading to
                        // the single line, and the text spans 80 percent of the label's width.
                        BasicText(
                            text = item.name,
                            modifier = Modifier.fillMaxWidth(0.8f).wrapContentHeight(Alignment.CenterVertically),
                            style = currentTypography().caption.copy(
                                color = AppColors.labelText,
                                textAlign = TextAlign.Center,
                                lineHeight = currentTypography().caption.fontSize,
                            ),
                            maxLines = 1,
                            // Shrinks the label so that it fits on one line.
                            autoSize = TextAutoSize.StepBased(maxFontSize = currentTypography().caption.fontSize),
                        )
                    }
                }
            }
        }
    }
}
