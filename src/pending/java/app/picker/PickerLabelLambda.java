/*
 * Two composable text bodies selected by kind and shared through the two static instances. Kind 0
 * shows one string resource in the theme's body style. Any other kind shows another string
 * resource in the caption style, coloured with the theme's tertiary text colour. Each reads theme
 * values inside its own replace group and skips drawing when the composer allows.
 */
package app.picker;

import app.theme.AppColors;

import app.theme.AppTheme;

import app.theme.AppTypography;

import composition.Composer;

import composition.ComposerImpl;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import material.StyledText;

import shared.Shared;

import text.LazyItems;

public final class PickerLabelLambda implements Function2 {
    /**
     * firstInstance runs the kind 0 body and secondInstance runs the other, so callers reuse these
     * two objects rather than allocating new ones.
     */
    public final static PickerLabelLambda firstInstance = new PickerLabelLambda(0);
    public final static PickerLabelLambda secondInstance = new PickerLabelLambda(1);

    public final int kind;

    public PickerLabelLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Drawing is skipped only when the low two bits of the second argument equal 2 and
                // the composer is also skipping; for example, 6 & 3 = 2 can skip, while 7 & 3 = 3
                // always draws.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).isSkipping()) {
                    String label = Shared.stringResource(composer, 2131887297);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The typography lookup is wrapped in its own replace group and closed with
                    // end(false) before the text is emitted.
                    composerImpl.startReplaceGroup(1997692114);
                    AppTypography typography = (AppTypography) composerImpl.consume(AppTheme.typography);
                    composerImpl.end(false);
                    // Only the label and the body style are set; every other styling argument is
                    // passed as zero or null.
                    StyledText.Text(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.bodyStyle, composer, 0, 0, 65534);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // Uses the same skip rule as kind 0: draw unless the low two bits are 2 while the
                // composer is skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).isSkipping()) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    composerImpl2.startReplaceGroup(1997692114);
                    AppTypography typography2 = (AppTypography) composerImpl2.consume(AppTheme.typography);
                    composerImpl2.end(false);
                    LazyItems lazyItems = typography2.captionStyle;
                    // The colour lookup gets its own replace group, so typography supplies only
                    // the caption style while the colour comes from textTertiary.
                    composerImpl2.startReplaceGroup(-2079281647);
                    long textTertiary = ((AppColors) composerImpl2.consume(AppTheme.colors)).textTertiary;
                    composerImpl2.end(false);
                    // Unlike kind 0, the colour argument carries textTertiary instead of 0L, and
                    // the final argument is 65530 rather than 65534.
                    StyledText.Text(Shared.stringResource(composer2, 2131887066), null, textTertiary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, lazyItems, composer2, 0, 0, 65530);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
