/*
 * Renders one string resource as text in the typography's categoryHeadline style and the shared
 * text colour. Skipping is allowed when Compose reports the inputs unchanged.
 */
package app.billing2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import texts.StyledText;

import styles.LazyItems;

import app.theme.AppTypography;
import app.theme.AppTheme;

import support.CommonUtils;

import colors.Color2;

/**
 * Shows a string resource as text in the category headline style.
 */
public final class BillingOptionsHeader implements Function2 {
    public static final BillingOptionsHeader INSTANCE = new BillingOptionsHeader();

    @Override
    public final Object invoke(Object c, Object i) {
        Composer composer = (Composer) c;
        // This is the usual Compose skip check. When the low two bits equal 2 and the composer is
        // skipping, the group is closed and nothing is drawn.
        if ((((Number) i).intValue() & 3) == 2) {
            if (((ComposerImpl) composer).getSkipping()) {
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }

        // The text is looked up through the composer on every run that does not skip, so it
        // follows the current resources.
        String title = CommonUtils.stringResource(composer, 2131887171);
        ComposerImpl $composer = (ComposerImpl) ((Composer) composer);
        // Reading the typography is wrapped in a replace group; end(false) must close it before
        // rendering, keeping groups balanced.
        $composer.startReplaceGroup(1997692114);
        // The value provided by AppTheme.contentColorProvider is cast to AppTypography, so that
        // provider must hold typography.
        AppTypography typography = (AppTypography) $composer.consume(AppTheme.contentColorProvider);
        $composer.end(false);

        LazyItems categoryHeadline = typography.categoryHeadline;
        // Only the text, colour, style and composer are set. The remaining arguments keep their
        // defaults, and the trailing integers are passed through as given.
        StyledText.styledText(
                (String) title,
                null,
                Color2.textColor,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                (LazyItems) categoryHeadline,
                (Composer) composer,
                384,
                0,
                65530
        );

        return Unit.INSTANCE;
    }
}
