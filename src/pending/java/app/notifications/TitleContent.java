/*
 * Composable title slot that renders text from a string resource, styled with the smallTrackName
 * style of the AppTypography read from the theme.
 */
package app.notifications;

import X0.M3_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.theme.AppTheme;
import app.theme.AppTypography;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContent implements Function2 {

    public static final TitleContent INSTANCE = new TitleContent();

    public TitleContent() {
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer comp = (Composer) composer;
        ComposerImpl composerImpl;
        // The body is skipped only when the low two bits of flags equal 2 and the composer reports
        // skipping, e.g. flags 2 or 6 qualify, while flags 0 or 1 always render.
        if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) comp).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            String stringResource = s8.a_2.w(comp, 2131886904);
            ComposerImpl groupComposer = (ComposerImpl) comp;
            groupComposer.b0(1997692114);
            // The typography comes from the AppTheme.contentColorProvider local, read between the
            // b0 and q calls.
            AppTypography appTypography = (AppTypography) groupComposer.consume(AppTheme.contentColorProvider);
            groupComposer.q(false);
            M3_2.b(stringResource, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTypography.smallTrackName, comp, 0, 0, 65534);
        }
        return Unit.INSTANCE;
    }
}
