/*
 * Draws the label for one of two text button variants, each a different string resource shown with
 * the theme's playlistCards style and Color2.Primary. Both variants follow the same composable
 * pattern: if the flags and composer allow skipping, the group is skipped; otherwise the
 * typography is read in a replace group and StyledText is emitted. Primary and Secondary are
 * shared instances for variants 0 and 1, and any other variant value draws the same as Secondary.
 */
package app.ui7

import app.core.util.stringRes
import app.theme.AppTheme
import app.theme.AppTypography
import app.ui.compose3.StyledText
import buttons.ButtonScope
import graphics.Color2
import kotlin.jvm.functions.Function3
import runtime.Composer
import runtime.ComposerImpl

class TextButtonContent(private val variant: Int) : Function3<ButtonScope, Composer, Int, Unit> {
    override fun invoke(
        buttonScope: ButtonScope,
        composer: Composer,
        flags: Int,
    ) {
        when (variant) {
            0 -> {
                // Skips only when bit 0x10 is set, bit 0x01 is clear and the composer reports it
                // can skip.
                if ((flags and 0x11) == 16 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val text = stringRes(composer, 2131887220)
                    val composerImpl = composer as ComposerImpl
                    // The start and end of the replace group must stay paired around the
                    // typography lookup.
                    composerImpl.startReplaceGroup(1997692114)
                    val typography = composerImpl.consume(AppTheme.contentColorProvider) as AppTypography
                    composerImpl.endGroup(false)
                    val style = typography.playlistCards
                    StyledText(
                        text, null, Color2.Primary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 384, 0, 65530,
                    )
                }
            }
            else -> {
                if ((flags and 0x11) == 16 && (composer as ComposerImpl).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // The Secondary label differs from Primary only in this string resource;
                    // style, color and call flags are identical.
                    val text = stringRes(composer, 2131886902)
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(1997692114)
                    val typography = composerImpl.consume(AppTheme.contentColorProvider) as AppTypography
                    composerImpl.endGroup(false)
                    val style = typography.playlistCards
                    StyledText(
                        text, null, Color2.Primary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 384, 0, 65530,
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Shared instances, so composition reuses the same function objects rather than creating
         * new ones.
         */
        val Primary = TextButtonContent(0)
        val Secondary = TextButtonContent(1)
    }
}
