/*
 * Renders the create-text screen content inside a Surface tinted with the theme's secondary
 * background, as a composable lambda taking a composer and change flags. The captured state, view
 * model, close callback and container color are handed on to a CreateTextStateContent lambda that
 * becomes the Surface's content.
 */
package app.ui.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.calvazo.android.ui.screens.create.text.CreateTextState;
import com.calvazo.android.ui.screens.create.text.CreateTextStateContent;
import com.calvazo.android.ui.screens.create.text.CreateTextViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import material.SurfaceComposable;
import theme.AppColors;
import app.theme.AppTheme;

public final class CreateTextSurface implements Function2 {
    public final long containerColor;
    public final Function0 onClose;
    public final CreateTextState state;
    public final CreateTextViewModel viewModel;

    public CreateTextSurface(CreateTextState createTextState, CreateTextViewModel createTextViewModel, Function0 function0, long j10) {
        this.state = createTextState;
        this.viewModel = createTextViewModel;
        this.onClose = function0;
        this.containerColor = j10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low two bits equal to 2 mean no inputs changed; the body is skipped only when the
        // composer also reports it is skipping, otherwise the Surface is emitted.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(-2079281647);
            // The app colors come from the theme's composition local, read inside a replace group
            // that is closed right after.
            AppColors appColors = (AppColors) composerImpl.consume(AppTheme.localColors);
            composerImpl.end(false);
            SurfaceComposable.Surface(null, null, appColors.backgroundSecondary, 0L, 0.0f, 0.0f, ComposableLambdaKt.rememberComposableLambda(858989551, new CreateTextStateContent(this.state, this.viewModel, this.onClose, this.containerColor), composer), composer, 12582912, 123);
        } else {
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            composerImpl2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
