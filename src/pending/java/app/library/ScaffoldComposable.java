/*
 * Composable Function2 that calls X0.B_2.c with colors built from the theme's backgroundPrimary
 * and with the captured C.l_2 value. Kind 0 uses ScreenComposables.TITLE_ITEM and puts a
 * WorkspaceComposableLambda wrapping content in the fourth argument. Any other kind uses
 * ScreenLambdas.titleLambda and puts a TopBarButtons wrapping content in the third argument. Both
 * branches draw unless the low two bits of the changed value equal 2 and ComposerImpl.E returns
 * true; in that case they call V instead.
 */
package app.library;

import Fe.Unit;

import Ue.Function0;
import Ue.Function2;

import X0.S3_2;
import X0.V3_2;

import c1.Composer;
import c1.ComposerImpl;

import app.theme.AppColors;
import app.theme.AppTheme;

import app.workspaces.ui.TopBarButtons;
import app.workspaces.ui.WorkspaceComposableLambda;

import app.notifications.ScreenLambdas;

public final class ScaffoldComposable implements Function2 {

    public final int kind;
    public final Function0 content;
    public final C.l_2 scaffoldState;

    public ScaffoldComposable(C.l_2 scaffoldState, Function0 function0, int i) {
        this.kind = i;
        this.scaffoldState = scaffoldState;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object p1, Object $changed) {
        Composer composer = (Composer) p1;
        C.l_2 topBarColors = this.scaffoldState;
        Function0 content = this.content;
        switch (kind) {
            case 0 -> {
                int changed = ((Number)$changed).intValue();
                // Example: changed 2 with E returning true goes to the else branch, while changed
                // 0, 1 or 3 always draws.
                if ((changed & 3) != 2 || !((ComposerImpl)composer).E()) {
                    float containerColor = V3_2.a;
                    ((ComposerImpl)composer).b0(-2079281647);
                    var contentColorProvider = AppTheme.shapeProvider;
                    // Each theme lookup is wrapped in b0 and q(false) with the same group number
                    // and provider, so backgroundPrimary is read twice from the same source.
                    AppColors appColors = (AppColors) ((ComposerImpl)composer).k(contentColorProvider);
                    ((ComposerImpl)composer).q(false);
                    long backgroundPrimary = appColors.backgroundPrimary;
                    ((ComposerImpl)composer).b0(-2079281647);
                    AppColors appColors2 = (AppColors) ((ComposerImpl)composer).k(contentColorProvider);
                    ((ComposerImpl)composer).q(false);
                    // The same backgroundPrimary value is passed as both color arguments, followed
                    // by 28.
                    S3_2 colorsWithBlur = V3_2.d(backgroundPrimary, appColors2.backgroundPrimary, composer, 28);
                    // content reaches the call only through a WorkspaceComposableLambda with mode
                    // 14, created by k1.e_2.e.
                    X0.B_2.c(ScreenComposables.TITLE_ITEM, null, null, k1.e_2.e(599186002, new WorkspaceComposableLambda(content, 14), composer), 0f, null, colorsWithBlur, topBarColors, composer, 3078, 54);
                } else {
                    ((ComposerImpl)composer).V();
                }
            }

            default -> {
                int changed = ((Number)$changed).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl)composer).E()) {
                    float containerColor = V3_2.a;
                    ((ComposerImpl)composer).b0(-2079281647);
                    var contentColorProvider = AppTheme.shapeProvider;
                    AppColors appColors = (AppColors) ((ComposerImpl)composer).k(contentColorProvider);
                    ((ComposerImpl)composer).q(false);
                    long backgroundPrimary = appColors.backgroundPrimary;
                    ((ComposerImpl)composer).b0(-2079281647);
                    AppColors appColors2 = (AppColors) ((ComposerImpl)composer).k(contentColorProvider);
                    ((ComposerImpl)composer).q(false);
                    S3_2 colorsWithBlur = V3_2.d(backgroundPrimary, appColors2.backgroundPrimary, composer, 28);
                    // Differs from kind 0 in the title, in placing the wrapped content third
                    // rather than fourth, and in the trailing 390 and 58 arguments.
                    X0.B_2.c(ScreenLambdas.titleLambda, null, k1.e_2.e(-543689562, new TopBarButtons(content, 4), composer), null, 0f, null, colorsWithBlur, topBarColors, composer, 390, 58);
                } else {
                    ((ComposerImpl)composer).V();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
