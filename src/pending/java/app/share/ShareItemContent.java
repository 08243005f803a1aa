/*
 * Two singleton composable bodies chosen by kind: itemContent draws the localized copy-action
 * label at full width in a style derived from the theme's medium headline, and iconContent draws
 * the default icon. Both skip their work when the changed flags mark nothing as changed and the
 * composer allows skipping, which keeps recomposition cheap when inputs are stable.
 */
package app.share;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import app.theme.AppTheme;
import app.theme.AppTypography;
import colors.Color2;
import com.calvazo.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.IconDefaults;
import material.StyledText;
import support.RuntimeHelpers;
import text.LazyItems;

public final class ShareItemContent implements Function2 {
    public static final ShareItemContent itemContent = new ShareItemContent(0);
    public static final ShareItemContent iconContent = new ShareItemContent(1);
    /**
     * 0 selects the text branch; any other value takes the icon branch.
     */
    public final int kind;

    public ShareItemContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ComposerImpl skipImpl;
                // Nothing changed and recomposition may be skipped
                if ((((Number) changed).intValue() & 3) == 2 && (skipImpl = (ComposerImpl) composer).getSkipping()) {
                    skipImpl.skipToGroupEnd();
                } else {
                    String text = RuntimeHelpers.stringResource(composer, R.string.share_action_copy);
                    Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    ComposerImpl impl = (ComposerImpl) composer;
                    // The theme value is read inside its own replace group, opened just before
                    // consume and closed just after, so the composer's group structure stays
                    // balanced.
                    impl.startReplaceGroup(1997692114);
                    AppTypography typography = (AppTypography) impl.consume(AppTheme.contentColorProvider);
                    impl.endReplaceGroup();
                    // The label's style is a copy of the theme's mediumHeadline made through
                    // copyStyle.
                    LazyItems textStyle = LazyItems.copyStyle(typography.mediumHeadline, 0L, 0L, null, null, 0L, 0L, null, 16744447);
                    // Renders the text with the fixed default color and the derived style; the
                    // remaining styling arguments are passed as zero, null or false.
                    StyledText.Text(text, modifier, Color2.defaultColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 432, 0, 65528);
                }
                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) composerValue;
                ComposerImpl skipImpl;
                // Same test as the text branch: changed 6 gives 6 & 3 = 2 and may skip, while
                // changed 7 gives 3 and always draws the icon.
                if ((((Number) changed).intValue() & 3) == 2 && (skipImpl = (ComposerImpl) composer).getSkipping()) {
                    skipImpl.skipToGroupEnd();
                } else {
                    IconDefaults.Default.Icon(null, 0.0F, 0.0F, null, 0L, composer, 196608);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
