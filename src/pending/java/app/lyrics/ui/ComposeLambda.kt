/*
 * Holds ready-made composable lambdas for lazy list items: three wrap fixed lyric item contents in
 * an ItemContainer, and one draws a text label.
 */
package app.lyrics.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import components.ItemContainer
import theme.AppTheme

internal object ComposeLambda {

    val FIRST_ITEM: @Composable LazyItemScope.() -> Unit = {
        ItemContainer(composable = LyricsItemContents.firstItemContent)
    }

    val SECOND_ITEM: @Composable LazyItemScope.() -> Unit = {
        ItemContainer(composable = LyricsItemContents.secondItemContent)
    }

    val THIRD_ITEM: @Composable LazyItemScope.() -> Unit = {
        ItemContainer(composable = LyricsItemContents.thirdItemContent)
    }

    /**
     * Style and color are read from the theme providers each time this composes, so the label
     * follows whatever theme is active.
     */
    val TEXT_ITEM: @Composable (String) -> Unit = { targetText ->
        val style = AppTheme.typographyProvider.current.itemLabel
        val color = AppTheme.contentColorProvider.current.itemText
        Text(
            text = targetText,
            color = color,
            style = style,
        )
    }
}
