/*
 * Composable content for the edit-profile top bar. It reads a typography value from the theme and
 * renders one string resource at 20 sp in that typography's largeBody style.
 */
package qd;

import app.compose.common.CommonUtils;
import app.theme.AppTheme;
import app.theme.AppTypography;
import base.Unit;
import functions.Function2;
import material.StyledText;
import runtime.Composer;
import runtime.ComposerImpl;
import text.LazyItems;
import ui.common.ComposeHelpersKt;

public final class EditProfileTopBar implements Function2 {
    public static final EditProfileTopBar instance = new EditProfileTopBar();

    @Override
    public Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ComposerImpl composerImpl;
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((((Number) object2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            // For example, a change mask of 2 gives 2 & 3 == 2, so the bar is skipped while the
            // composer is skipping; a mask of 3 renders it.
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl = (ComposerImpl) composer;
            // The theme read is wrapped in its own replace group, and the group is closed before
            // the value is used.
            composerImpl.startReplaceGroup(1997692114);
            AppTypography largeBody = (AppTypography) composerImpl.consume(AppTheme.contentColorProvider);
            composerImpl.end(false);
            LazyItems style = largeBody.largeBody;
            // 20 is converted to an sp text unit before it is passed to the text renderer.
            long fontSize = ComposeHelpersKt.intToSp(20);
            StyledText.render(CommonUtils.stringRes(composer, 2131886405), null, 0L, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 3072, 0, 65526);
        }
        return Unit.INSTANCE;
    }
}
