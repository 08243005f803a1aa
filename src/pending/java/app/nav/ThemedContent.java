/*
 * Composable that provides the app theme and then draws the home content inside it. The theme is
 * DARK when $darkTheme is set and otherwise HomeUiState's themeMode. The content is remembered
 * ScreenLambda content wrapping the view model, the inner controller and the state.
 */
package app.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import app.compose.ComposableContents;
import app.core2.ThemeMode;
import app.theme.AppTheme;
import app.theme.ScreenLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContent implements Function2 {
    public final boolean $darkTheme;
    public final MutableState $themeState;
    public final HomeViewModel $viewModel;
    public final NavHostController $navController;

    public ThemedContent(boolean z, MutableState mutableState, HomeViewModel homeViewModel, NavHostController navHostController) {
        this.$darkTheme = z;
        this.$themeState = mutableState;
        this.$viewModel = homeViewModel;
        this.$navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Inverse of the usual skip test: the body runs unless the flags' low two bits are 2 and
        // the composer is skipping, in which case it skips to the group end.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            MutableState mutableState = this.$themeState;
            AppTheme.ProvideTheme(this.$darkTheme ? ThemeMode.DARK : ((HomeUiState) mutableState.getValue()).themeMode, ComposableContents.rememberContent(1502476347, new ScreenLambda(6, this.$viewModel, this.$navController, mutableState), composer), composer, 48, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
